/*
 * Shows a full-screen dialog announcing a new app version, built from an update bean whose
 * description is split into lines and listed in a RecyclerView. The constructor only copies the
 * bean's fields, onCreate binds the views and fills them, and show and mydismis run 500 ms fade
 * and slide animations on the two containers. A forced update hides the skip button, and the
 * dismiss override ignores every request, so only the hidden multi-tap area can close it. Tapping
 * update hands the download URL to a browser and leaves the dialog open.
 */
package frame.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.adapter.CommonViewHolder;
import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.AppUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.bean.UpdateVersionBean;
import com.elnenor.kidscamera.utils.AppToast;

/**
 * <b>功能描述：检测更新</b><br>
 */
public class UpdateVersionDialog extends AlertDialog implements View.OnClickListener {
    /**
     * The bean's forced-update flag is compared only against FORCEDUPDATE_MAST, so any value other
     * than 1, including FORCEDUPDATE_WHATEVER, makes the update optional.
     */
    public static final int FORCEDUPDATE_MAST = 1;
    public static final int FORCEDUPDATE_WHATEVER = 2;
    private Context mContext;
    private String[] updateInfoList;
    private String updateUrl, verson;
    /**
     * Set once in the constructor; when true, the dismiss override does nothing.
     */
    private boolean isMustUpdate;
    RelativeLayout mBlurContainer;
    FrameLayout mContentContainer;
    TextView mVersion;
    AlphaTextView mUpdateNow, mPass;
    RecyclerView mRecyclerView;
    private UpdateVersionAdapter versionAdapter;
    /**
     * Counts taps on the hidden skip view and is reset to zero when it closes the dialog.
     */
    private int skipCount;

    public UpdateVersionDialog(Context context, UpdateVersionBean.DataBean dataBean) {
        super(context, R.style.MyDialog);
        mContext = context;
        isMustUpdate = dataBean.getForcedUpdate() == FORCEDUPDATE_MAST;
        updateUrl = dataBean.getDownloadUrl().trim();
        verson = "V" + dataBean.getVersion();
        // Each newline starts a separate list row, so "Fix bugs\nFaster start" gives two rows.
        updateInfoList = dataBean.getDescription().split("\n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        // initDate must run after initUI, because it reads the views and the adapter that initUI
        // creates.
        initDate();
    }

    private void initDate() {
        mVersion.setText(verson != null ? verson : "");
        versionAdapter.notifyDataSetChanged();
        // The update button's parent must be a LinearLayout for this cast; the x50 bottom margin
        // is applied only when the skip button is hidden.
        if (isMustUpdate) {
            mPass.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mUpdateNow.getLayoutParams();
            layoutParams.bottomMargin = (int) (getContext().getResources().getDimension(R.dimen.x50));
            mUpdateNow.setLayoutParams(layoutParams);
        }
    }

    private void initUI() {
        setContentView(R.layout.update_version_layout);
        mBlurContainer = (RelativeLayout) findViewById(R.id.update_version_blue_container);
        mBlurContainer.setOnClickListener(this);
        mContentContainer = (FrameLayout) findViewById(R.id.update_version_content_container);
        mVersion = (TextView) findViewById(R.id.update_version_current_version);
        mUpdateNow = (AlphaTextView) findViewById(R.id.update_version_update_now);
        mUpdateNow.setOnClickListener(this);
        mPass = (AlphaTextView) findViewById(R.id.update_version_pass);
        mPass.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.update_version_recycler);
        // Repeated taps close the dialog even when the update is forced
        findViewById(R.id.update_version_skip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipCount++;
                    // The counter is checked after incrementing, so the sixth tap closes the
                    // dialog and earlier taps do nothing.
                    if (skipCount > 5) {
                        skipCount = 0;
                        // mydismis is called directly, bypassing the dismiss override that blocks
                        // closing on forced updates.
                        mydismis();
                    }
                }
            });
        initRecycler();
        // Outside taps and the back key end in dismiss(), so for a forced update they do nothing.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
            window.setGravity(Gravity.CENTER);
        }
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        versionAdapter = new UpdateVersionAdapter();

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Only rows after the first get an x4 top offset, which spaces rows apart
                    // without adding a gap above the list.
                    if (position != 0) {
                        outRect.top = (int) (UpdateVersionDialog.this.mContext.getResources().getDimension(R.dimen.x4));
                    }

                }
            });
        mRecyclerView.setAdapter(versionAdapter);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the containers exist before the
        // animations are attached.
        super.show();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        mBlurContainer.setAnimation(alphaAnimation);
        // The Y offset runs from -1.0 to 0 of the container's own height, sliding the content down
        // into place from above.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        mContentContainer.setAnimation(translateAnimation);

    }

    @Override
    public void dismiss() {
        // Routes optional updates through the exit animation instead of closing the dialog at
        // once.
        if (!isMustUpdate) {
            mydismis();
        }
    }

    private void mydismis() {
        mBlurContainer.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        mBlurContainer.setAnimation(alphaAnimation);
        mContentContainer.clearAnimation();
        // The Y offset runs from 0 to 1.0 of its own height, sliding the content down and out
        // while the background fades.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        mContentContainer.setAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The real dismiss is called only when the 500 ms slide ends, so the window
                    // stays until the animation finishes.
                    UpdateVersionDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_version_update_now:
                // The dialog is not closed here, so it is still showing when the user returns from
                // the browser.
                downApkFromBrowser(getContext(), updateUrl);
                break;
            case R.id.update_version_pass:
                dismiss();
                break;
        }
    }

    public static void downApkFromBrowser(Context context, String url) {
        // The URL is opened only if AppUtil.hasBrowser reports a browser; otherwise a toast
        // message is shown and nothing is started.
        if (AppUtil.hasBrowser(context)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else {
            AppToast.getInstance().show("手机还没有安装浏览器");
        }
    }

    private class UpdateVersionAdapter extends FrameAdapter<CommonViewHolder> {

        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.update_info_item, parent, false);
            return CommonViewHolder.create(inflate);
        }

        @Override
        protected void onBaseBindViewHolder(CommonViewHolder holder, int position) {
            TextView content = (TextView) holder.getView(R.id.update_item_info_des);
            // Each position indexes straight into the split description, one line per row.
            content.setText(updateInfoList[position]);
        }

        @Override
        public int getItemCount() {
            // Returns 0 rows when the line array is null.
            return updateInfoList == null ? 0 : updateInfoList.length;
        }

    }

}
