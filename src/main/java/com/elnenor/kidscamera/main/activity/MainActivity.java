package com.elnenor.kidscamera.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CameraParams;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.jpush.GetReceivedMsgTask;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.UpdateVersionBean;
import com.elnenor.kidscamera.main.config.MainConfig;
import com.elnenor.kidscamera.main.fragment.FamilyFragment;
import com.elnenor.kidscamera.main.manager.MainInputManager;
import com.elnenor.kidscamera.main.manager.UpdateVersionManager;
import com.elnenor.kidscamera.message.MessageFragment;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.fragment.PersonalCenterFragment;

import frame.activity.BaseActivity;
import frame.view.GuideDialog;
import frame.view.UpdateVersionDialog;

/**
 * 首页：家庭、消息、我的三个tab；底栏的小猪按钮打开相机。
 * Tabs are added once and then shown or hidden, so each keeps its state while another is in front.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Tab values are also indexes into mFragments and suffixes of the fragment tags, so they must
     * stay 0, 1 and 2.
     */
    public static final int TAB_FAMILY = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_PERSONAL = 2;

    /**
     * The comment input of the time flow; TimeFlowTask reaches it through this field.
     */
    public MainInputManager inputManager;

    private LinearLayout mTabFamily;
    private LinearLayout mTabMessage;
    private LinearLayout mTabPersonal;

    /**
     * One slot per tab, filled on the tab's first showing or found again by tag.
     */
    private Fragment[] mFragments = new Fragment[3];
    /**
     * Starts at -1 so the first showTab is never skipped as "already shown".
     */
    private int mCurrentTab = -1;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.main_activity_main);
        inputManager = new MainInputManager(this);
        inputManager.setHeadIcon(KidsUser.USER_ICON);
        // The input only shows while a comment is written (MainInputManager.show).
        findViewById(R.id.fl_input).setVisibility(View.GONE);
        initView();
        showTab(TAB_FAMILY);
        // The family tab is already current here, so a publish intent at launch changes nothing.
        // It only matters in onNewIntent.
        handleIntent(getIntent());

        if (MainConfig.getInstance().isFirstTimeInApp()) {
            new GuideDialog(this).show();
        }
        checkVersion();
    }

    private void initView() {
        mTabFamily = (LinearLayout) findViewById(R.id.main_tab_family);
        mTabMessage = (LinearLayout) findViewById(R.id.main_tab_message);
        mTabPersonal = (LinearLayout) findViewById(R.id.main_tab_personal);
        mTabFamily.setOnClickListener(v -> showTab(TAB_FAMILY));
        mTabMessage.setOnClickListener(v -> showTab(TAB_MESSAGE));
        mTabPersonal.setOnClickListener(v -> showTab(TAB_PERSONAL));
        findViewById(R.id.main_tab_pig).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraParams params = new CameraParams();
                params.mediaType = CreateConstants.MEDIA_TYPE_PHOTO;
                params.startFrom = CreateConfig.MAIN_PAGE;
                CreateConfig.startCameraPreview(MainActivity.this, params);
            }
        });
    }

    /**
     * Any index other than the message or personal tab gives the family fragment.
     */
    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_PERSONAL:
                return new PersonalCenterFragment();
            default:
                return new FamilyFragment();
        }
    }

    /**
     * Shows the fragment of the given tab and hides the one before it; the fragment is created on
     * its first showing.
     */
    public void showTab(int tab) {
        // Choosing the tab already shown does nothing, so no empty transaction is committed.
        if (tab == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                // After the activity is recreated, the array is new but the fragment manager still
                // holds the old fragments. Finding them by tag keeps a second copy from being
                // added.
                mFragments[i] = fm.findFragmentByTag("main_tab_" + i);
            }
            if (i != tab && mFragments[i] != null) {
                // Hides every other tab, including fragments found by tag that this instance never
                // showed.
                ft.hide(mFragments[i]);
            }
        }
        if (mFragments[tab] == null) {
            mFragments[tab] = createFragment(tab);
            // The tag must match the lookup above, e.g. "main_tab_2" for the personal tab.
            ft.add(R.id.main_fragment_container, mFragments[tab], "main_tab_" + tab);
        } else {
            ft.show(mFragments[tab]);
        }
        // Still commits after the state has been saved. A change made then can be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
        mCurrentTab = tab;
        // Only the tab just shown is marked selected.
        mTabFamily.setSelected(tab == TAB_FAMILY);
        mTabMessage.setSelected(tab == TAB_MESSAGE);
        mTabPersonal.setSelected(tab == TAB_PERSONAL);
    }

    /**
     * -1 until the first tab is shown.
     */
    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the home screen refreshes the unread likes and comments of the time flow.
        if (UserManager.getInstance().isLogin()) {
            GetReceivedMsgTask.getInstance().getReceivedMsg();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the intent that started the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A finished publish ("publish" = 123) comes back to the family tab, where the upload shows.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Extras can come wrapped in the BASE_DATA bundle or directly on the intent, so both are
        // checked.
        Bundle bundle = intent.getBundleExtra(BASE_DATA);
        if (bundle == null) {
            bundle = intent.getExtras();
        }
        // A missing key reads 0, so other intents leave the tab alone.
        if (bundle != null && bundle.getInt("publish", 0) == 123) {
            showTab(TAB_FAMILY);
        }
    }

    private void checkVersion() {
        UpdateVersionManager.getInstance().checkAppUpdateVersion(new UpdateVersionManager.UpdateVersionListener() {
            @Override
            public void update(boolean hasUpdata, UpdateVersionBean.DataBean dataBean) {
                // The answer can arrive after the user has left, so no dialog is shown once the
                // activity is finishing.
                if (hasUpdata && dataBean != null && !isFinishing()) {
                    new UpdateVersionDialog(MainActivity.this, dataBean).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // inputManager is public and set only in onBaseCreate, hence the null check.
        if (inputManager != null) {
            inputManager.detory();
        }
    }
}
