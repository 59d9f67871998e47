/*
 * Builds and drives the camera's sticker picker panel as a process-wide singleton. init must run
 * first: it stores the context and listener weakly and loads group data from ArcStickerManager. It
 * then inflates the panel into the camera layout, fills a ViewPager with one content view per
 * sticker group and a TabLayout with one tab per group plus a trailing management tab, and finally
 * attaches listeners. The nested listener classes forward pager, tab, checkbox and click events to
 * OnActStickerAssistListener, while the public methods restyle tabs, sync pager and tab selection
 * through the shared posit and isClickManagement state, and refresh every page's grid. A current
 * ratio of exactly 1.0 selects grey text with a #fec934 accent; any other ratio uses white text
 * and marks the selected tab with bold type.
 */
package com.elnenor.kidscamera.camera.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnActStickerAssistListener;
import com.elnenor.kidscamera.camera.listener.OnStickerSelectListener;
import com.elnenor.kidscamera.camera.stickerfilterpopu.adapter.CameraActStickerPagerAdapter;
import com.elnenor.kidscamera.camera.stickerfilterpopu.view.ActStickerContentView;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcStickerGroup;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.shop.activity.ActStickerManageActivity;

import frame.config.BaseAppConfig;
import frame.utils.BangUtils;
import frame.utils.ClickUtils;
import frame.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each ActStickerContentView is built with this object as its OnStickerSelectListener, so sticker
 * taps inside any page arrive at stickerSelect and are passed on to the outer listener.
 */
public class ActStickerAssist implements OnStickerSelectListener {

    /**
     * volatile is needed for the double-checked locking in getInstance; clear() sets this back to
     * null, so the next getInstance call builds a fresh object with empty lists.
     */
    private volatile static ActStickerAssist instance;

    private LinearLayout mll_root_actstickerpop;//完整view
    private LinearLayout mLlStickerView;//主要贴纸view
    private ViewPager mVp_actSticker_actStickerPop;//vp
    private TabLayout mTl_tl_actStickerPop;//tab
    private ImageView mIv_popDismiss_actStickerPop;//收起
    private CheckBox mCb_music_actStickerPop;//贴纸声音
    private RelativeLayout mRv_clear_actStickerPop;//不选贴纸
    private TextView mTv_none_actStickerPop;//不选文字

    /**
     * Area of the panel outside the sticker view; a click on it is routed to the same dismiss
     * callback as the fold button.
     */
    private View otherview_actstickerpop;//主要贴纸以外的view

    /**
     * Index of the selected page or tab. setVpSelected updates it on every page change;
     * changeStickerLayoutByRation highlights the tab at this index, and setActivityResult
     * reselects it after the management screen returns.
     */
    private int posit;

    /**
     * Root of the inflated panel, inserted into the toolbar's parent; setActViewLayout changes its
     * height through this reference.
     */
    private View actView;

    /**
     * One content view per sticker group, in the same order as arcStickerGroupList; the same list
     * backs the pager adapter, so page i belongs to group i.
     */
    private List<ActStickerContentView> viewList = new ArrayList<>();//vp管理里面显示所有贴纸view的集合
    /**
     * Built tabs in display order. When tabs exist its size is the group count plus one, and the
     * last entry is the management tab; with fewer than two groups it stays empty.
     */
    private List<TabLayout.Tab> tabList = new ArrayList<>();//tab集合

    /**
     * The referenced context is cast to Activity in several places, so init must be given an
     * Activity.
     */
    private WeakReference<Context> wr;//上下文

    //listener
    private WeakReference<OnActStickerAssistListener> listenerWr;//sticker回调

    private Map<String, List<ArcSticker>> arcStickerMap;//map<id,list<ArcSticker>>
    private List<ArcStickerGroup> arcStickerGroupList;//贴纸组集合


    /**
     * Equals the group count, which is also the tab index of the management tab, because group
     * tabs occupy indices 0 to size - 1.
     */
    private int actStickerListSize;//贴纸组集合的大小
    /**
     * Set when the management tab is chosen. While it is true, setVpSelected does not move the tab
     * selection. setActivityResult clears it after restoring the selection.
     */
    private boolean isClickManagement = false;//是否点击管理

    /**
     * Double-checked locking: the unsynchronized check skips the lock once an instance exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    public static ActStickerAssist getInstance() {
        if (instance == null) {
            synchronized (ActStickerAssist.class) {
                if (instance == null)
                    instance = new ActStickerAssist();
            }
        }
        return instance;
    }

    private ActStickerAssist() {

        posit=0;

    }

    public int getPosit() {
        return posit;
    }

    public void setPosit(int posit) {
        this.posit = posit;
    }

    /**
     * The lazy getters below never return null; they install an empty collection when the field is
     * unset.
     */
    public List<ActStickerContentView> getViewList() {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        return viewList;
    }

    public List<TabLayout.Tab> getTabList() {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        return tabList;
    }

    public int getActStickerListSize() {
        return actStickerListSize;
    }

    /**
     * Only the getter creates an empty map; init always overwrites this field with the manager's
     * map.
     */
    public Map<String, List<ArcSticker>> getArcStickerMap() {
        if (arcStickerMap == null) {
            arcStickerMap = new HashMap<>();
        }
        return arcStickerMap;
    }

    public void setArcStickerMap(Map<String, List<ArcSticker>> arcStickerMap) {
        this.arcStickerMap = arcStickerMap;
    }

    public List<ArcStickerGroup> getArcStickerGroupList() {
        if (arcStickerGroupList == null) {
            arcStickerGroupList = new ArrayList<>();
        }
        return arcStickerGroupList;
    }

    public void setArcStickerGroupList(List<ArcStickerGroup> arcStickerGroupList) {
        this.arcStickerGroupList = arcStickerGroupList;
    }

    //=================================
    public LinearLayout getMll_root_actstickerpop() {
        return mll_root_actstickerpop;
    }

    public LinearLayout getLlStickerView() {
        return mLlStickerView;
    }

    public ViewPager getVp_actSticker_actStickerPop() {
        return mVp_actSticker_actStickerPop;
    }

    public TabLayout getTl_tl_actStickerPop() {
        return mTl_tl_actStickerPop;
    }

    public ImageView getIv_popDismiss_actStickerPop() {
        return mIv_popDismiss_actStickerPop;
    }

    public CheckBox getCb_music_actStickerPop() {
        return mCb_music_actStickerPop;
    }

    public RelativeLayout getRv_clear_actStickerPop() {
        return mRv_clear_actStickerPop;
    }

    public TextView getTv_none_actStickerPop() {
        return mTv_none_actStickerPop;
    }

    /**
     * Order matters: the context must be stored before addActStickerToCamera inflates with it, and
     * inflation plus findView must finish before initStickerData and initStickerListener touch the
     * views. The context is replaced only when there is none, it has been collected, or its
     * Activity is destroyed. The listener is replaced only when there is none or it has been
     * collected, so a new listener passed while the old one is still alive is ignored.
     */
    public void init(Context context, View mRlBottomToolBar, float mCurRatio, float ratio, String currentStickerId, boolean isStickerMusicOn, OnActStickerAssistListener listener) {

        if (wr == null || wr.get() == null || ((Activity) wr.get()).isDestroyed()) {
            wr = new WeakReference<>(context);
        }

        if (listenerWr == null || listenerWr.get() == null) {
            listenerWr = new WeakReference<>(listener);
        }

        // Any values installed through setArcStickerMap or setArcStickerGroupList are replaced
        // here by the manager's current data.
        arcStickerMap = ArcStickerManager.getInstance().getArcStickerMap();
        arcStickerGroupList = ArcStickerManager.getInstance().getArcStickerGroupList();

        //增加view到相机布局中
        addActStickerToCamera(mRlBottomToolBar, ratio, mCurRatio);

        //初始化贴纸数据
        initStickerData(mCurRatio, currentStickerId);

        //初始化监听
        initStickerListener(isStickerMusicOn);
    }

    /**
     * Adding at index + 1 puts the panel directly after the toolbar among the parent's children,
     * so it is drawn over it. The layout params cast requires the parent to be a RelativeLayout.
     * The negative bottom margin equal to getTransLateHeight moves the panel down past the
     * parent's bottom edge. On non-tall screens the height and margin are the same value, so the
     * panel sits entirely below that edge.
     */
    public void addActStickerToCamera(View mRlBottomToolBar, float ratio, float mCurRatio) {
        final ViewGroup parentView = (ViewGroup) mRlBottomToolBar.getParent();
        int index = parentView.indexOfChild(mRlBottomToolBar);

        actView = LayoutInflater.from(wr.get()).inflate(R.layout.material_layout_pop_camera_sticker, null);
        findView(actView);
        parentView.addView(this.actView, index + 1);
        // These params exist only after addView, because the layout was inflated with no root;
        // getStickerHeight, called next, also reads them in its tall-screen branch.
        final RelativeLayout.LayoutParams layoutParamsSticker_sticker = (RelativeLayout.LayoutParams) actView.getLayoutParams();
        layoutParamsSticker_sticker.height = getStickerHeight(ratio, mCurRatio);
        layoutParamsSticker_sticker.setMargins(0, 0, 0, -getTransLateHeight(ratio, mCurRatio));
        layoutParamsSticker_sticker.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.actView.setLayoutParams(layoutParamsSticker_sticker);
    }


    /**
     * Changes only the height and bottom alignment; the margins set in addActStickerToCamera are
     * kept.
     */
    public void setActViewLayout(int height) {
        final RelativeLayout.LayoutParams layoutParamsSticker_sticker = (RelativeLayout.LayoutParams) actView.getLayoutParams();
        layoutParamsSticker_sticker.height = height;
        layoutParamsSticker_sticker.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.actView.setLayoutParams(layoutParamsSticker_sticker);
    }


    //获得弹出的StickerView高度
    public int getStickerHeight(float ratio, float mCurRatio) {
        int height = 0;
        if (ratio > 1.7777778F) {
            if (mCurRatio > 1.7777778F) {
                height = ScreenUtils.getScreenTotalHeight(wr.get())
                        - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x90)
                        - (BangUtils.hasBang(wr.get()) ? ScreenUtils.getStatusHeight(wr.get()) : 0);
            } else {
                height = ScreenUtils.getScreenTotalHeight(wr.get())
                        - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x180)
                        - (BangUtils.hasBang(wr.get()) ? ScreenUtils.getStatusHeight(wr.get()) : 0);
            }
            //屏幕比例大于16:9时，设置高度
            setActViewLayout(height);
        } else {
            height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x90);
        }

        return height;
    }

    //获得平移的高度
    public int getTransLateHeight(float ratio, float mCurRatio) {
        int height = 0;
        if (ratio > 1.7777778F) {
            if (mCurRatio > 1.7777778F) {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x90);
            } else {
                height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x90);
            }
        } else {
            height = ScreenUtils.getScreenTotalHeight(wr.get()) - (int) ((Activity) wr.get()).getResources().getDimension(R.dimen.x90);
        }
        return height;
    }


    /**
     * Each group's stickers are looked up in the map by group id, so a group with no map entry
     * gets a content view built with a null list. Views are only appended to viewList here;
     * clear() is what empties it, so a repeated init without clear would add duplicate pages.
     */
    private void initStickerData(float mCurRatio, String currentStickerId) {
        if (arcStickerGroupList != null && arcStickerMap != null) {
            actStickerListSize = arcStickerGroupList.size();
            for (ArcStickerGroup arcStickerGroup : arcStickerGroupList) {
                ActStickerContentView ActStickerContentView = new ActStickerContentView(wr.get(), arcStickerMap.get(arcStickerGroup.getStickerGroupId()), arcStickerGroup.getStickerGroupId(), ActStickerAssist.this);
                ActStickerContentView.setCurrentStickerId(currentStickerId);
                viewList.add(ActStickerContentView);
            }
        }

        final CameraActStickerPagerAdapter cameraActStickerPagerAdapter = new CameraActStickerPagerAdapter(wr.get(), viewList);
        // A limit equal to the page count keeps every page attached, so freshAllGridView and
        // setCurrentStickerSelect reach live adapters for all groups.
        mVp_actSticker_actStickerPop.setOffscreenPageLimit(viewList.size());
        mVp_actSticker_actStickerPop.setAdapter(cameraActStickerPagerAdapter);
        mVp_actSticker_actStickerPop.setCurrentItem(0);

        //设置tablayout
        mTl_tl_actStickerPop.removeAllTabs();
        TabLayout.Tab tab;
        // Tabs are built only when there are at least two groups; the != 0 check is already
        // covered by > 1. With 3 groups the loop makes 4 tabs: index 0 uses the first-tab layout,
        // 1 and 2 the other-tab layout, and 3 the management layout.
        if (actStickerListSize != 0 && actStickerListSize > 1&&arcStickerGroupList!=null) {
            for (int i = 0; i < actStickerListSize + 1; i++) {
                tab = mTl_tl_actStickerPop.newTab();
                if (i == 0) {
                    tab.setCustomView(R.layout.tab_first);
                } else if (i > 0 && i < actStickerListSize) {
                    tab.setCustomView(R.layout.material_actstick_tab_other);
                } else {
                    tab.setCustomView(R.layout.material_actstick_tab_manager);
                }

                // The management tab has no group title; only its label colour and icon depend on
                // the ratio.
                if (i == actStickerListSize) {
                    if (mCurRatio == 1.0F) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_manage_act)).setTextColor(Color.parseColor("#999999"));

                        Drawable icon = wr.get().getResources().getDrawable(R.drawable.actstick_ic_manage_g);
                        // setCompoundDrawables does not size the drawable itself, so bounds are
                        // set from the drawable's minimum size first; the same step is repeated
                        // wherever an icon is attached below.
                        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_manage_act)).setCompoundDrawables(icon, null, null, null);
                    } else {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_manage_act)).setTextColor(Color.parseColor("#ffffff"));
                        Drawable icon = wr.get().getResources().getDrawable(R.drawable.actstick_ic_manage_w);
                        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_manage_act)).setCompoundDrawables(icon, null, null, null);
                    }
                } else if (i == 0) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_title_tabfirst)).setText(arcStickerGroupList.get(i).getName());
                    if (mCurRatio == 1.0F) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#fec934"));
                    } else {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#ffffff"));
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }
                } else {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_tabother)).setText(arcStickerGroupList.get(i).getName());
                    if (mCurRatio == 1.0F) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#999999"));
                    } else {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }

                // Only middle group tabs carry a red dot, shown when the group's isNew flag is
                // set; the first tab and the management tab are skipped.
                if (i > 0 && i < actStickerListSize) {
                    ImageView iv_tab_redpoint = tab.getCustomView().findViewById(R.id.iv_tab_redpoint);
                    boolean isNew = arcStickerGroupList.get(i).isNew();
                    if (isNew) {
                        iv_tab_redpoint.setVisibility(View.VISIBLE);
                    } else {
                        iv_tab_redpoint.setVisibility(View.GONE);
                    }
                }

                tabList.add(tab);
                // Tabs are added with setSelected false and tab 0 is selected explicitly
                // afterwards. The tab listener is attached later in initStickerListener, so this
                // initial selection reaches no callback of this class.
                mTl_tl_actStickerPop.addTab(tab, i, false);
            }

            mTl_tl_actStickerPop.getTabAt(0).select();
        }

        // The "no sticker" button uses the grey icon and text at ratio 1.0, and the white versions
        // otherwise.
        if (mCurRatio == 1.0F) {
            Drawable icon = wr.get().getResources().getDrawable(R.drawable.camera_ic_none_g);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTv_none_actStickerPop.setCompoundDrawables(icon, null, null, null);
            mTv_none_actStickerPop.setTextColor(Color.parseColor("#999999"));
        } else {
            Drawable icon = wr.get().getResources().getDrawable(R.drawable.camera_ic_none_w);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTv_none_actStickerPop.setCompoundDrawables(icon, null, null, null);
            mTv_none_actStickerPop.setTextColor(Color.parseColor("#ffffff"));
        }

        if (mCurRatio == 1.0F) {
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_fec934));
        } else {
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_ffffff));
        }

    }


    //设置listener
    private void initStickerListener(boolean isStickerMusicOn) {
        // Listeners are attached only after the pager and tabs are filled, so building them
        // triggers no page or tab callbacks.
        final MyOnPageChangeListener mOnPageChangeListener = new MyOnPageChangeListener(this);
        mVp_actSticker_actStickerPop.setOnPageChangeListener(mOnPageChangeListener);

        final TabLayout.OnTabSelectedListener mOnTabSelectedListener = new MyOnTabSelectedListener(this);
        mTl_tl_actStickerPop.addOnTabSelectedListener(mOnTabSelectedListener);

        final MyClickListener mOnClickListener = new MyClickListener(this);
        mIv_popDismiss_actStickerPop.setOnClickListener(mOnClickListener);
        mTv_none_actStickerPop.setOnClickListener(mOnClickListener);

        //贴纸声音设置
        MyOnCheckedChangeListener mOnCheckedChangeListener = new MyOnCheckedChangeListener(this);
        // The saved state is applied before the listener is attached, so it does not report a
        // change to actStickerCbMusicChanged.
        mCb_music_actStickerPop.setChecked(isStickerMusicOn);
        mCb_music_actStickerPop.setOnCheckedChangeListener(mOnCheckedChangeListener);
        otherview_actstickerpop.setOnClickListener(mOnClickListener);

    }

    //初始化view
    private void findView(View actView) {
        // All view fields are taken from the inflated panel; every other method relies on them
        // being non-null after init.
        mll_root_actstickerpop = actView.findViewById(R.id.ll_root_actstickerpop);
        otherview_actstickerpop = actView.findViewById(R.id.otherview_actstickerpop);
        mLlStickerView = actView.findViewById(R.id.ll_acticker_view);
        mVp_actSticker_actStickerPop = actView.findViewById(R.id.vp_actsticker_actstickerpop);
        mTl_tl_actStickerPop = actView.findViewById(R.id.tl_tl_actstickerpop);
        mIv_popDismiss_actStickerPop = actView.findViewById(R.id.iv_popdismiss_actstickerpop);
        mCb_music_actStickerPop = actView.findViewById(R.id.cb_music_actstickerpop);
        mRv_clear_actStickerPop = actView.findViewById(R.id.rl_clear_actstickerpop);
        mTv_none_actStickerPop = actView.findViewById(R.id.tv_none_actstickerpop);

    }

    //清除
    public void clear() {
        // Empties the shared lists and drops the singleton, but leaves this object's other fields
        // as they are; the next getInstance call returns a new object.
        viewList.clear();
        tabList.clear();
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 选中贴纸
     *
     * @param stickerId
     * @param groupId
     * @param stickerDir
     * @param hasMusic
     */
    @Override
    public void stickerSelect(String stickerId, String groupId, String stickerDir, boolean hasMusic) {
        // Called by the content views when a sticker is chosen; it passes all four values
        // unchanged to the outer listener.
        listenerWr.get().actStickerSelectSticker(stickerId, groupId, stickerDir, hasMusic);
    }

    /**
     * 设置tab选中颜色
     *
     * @param position
     */
    public void setSelectTextColor(int position, float mCurRatio) {
        // At ratio 1.0 selection is shown by the #fec934 text colour, otherwise by bold type.
        // Choosing any group tab other than the first also turns tab 0 back to normal, so tab 0
        // does not stay highlighted. For position == actStickerListSize (the management tab)
        // nothing changes.
        if (mCurRatio == 1.0F) {
            //选中tabfirst
            if (position == 0 && mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst) != null) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#fec934"));
            } else if (position != 0 && position != actStickerListSize) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#fec934"));
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#999999"));
            }
        } else {
            //选中tabfirst
            if (position == 0 && mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst) != null) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (position != 0 && position != actStickerListSize) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_tabother)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 设置其他Tab未选中颜色
     *
     * @param position
     */
    public void setUnSelectTextColor(int position, float mCurRatio) {
        // Mirrors setSelectTextColor: at ratio 1.0 it returns the text to grey, otherwise to
        // normal weight; the management tab position is ignored.
        if (mCurRatio == 1.0F) {
            //取消选中tabfirst
            if (position == 0) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#999999"));
            } else if (position != 0 && position != actStickerListSize) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#999999"));
            }
        } else {
            //取消选中tabfirst
            if (position == 0) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (position != 0 && position != actStickerListSize) {
                ((TextView) mTl_tl_actStickerPop.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_tabother)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 根据比例变化贴纸view布局
     *
     * @param mCurRatio
     */
    public void changeStickerLayoutByRation(float mCurRatio) {
        // Repaints the whole panel for a new ratio. Every group tab is reset first, then only the
        // tab at posit is highlighted.
        if (mCurRatio == 1.0F) {
            //主要view
            mLlStickerView.setBackgroundColor(Color.parseColor("#ffffff"));
            //iv
            mIv_popDismiss_actStickerPop.setImageDrawable(wr.get().getResources().getDrawable(R.drawable.actstick_ic_fold_w));
            //tab
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_fec934));
            //ALL文字和其他文字
            for (int i = 0; i < tabList.size() - 1; i++) {
                if (i == 0) {
                    ((TextView) tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#999999"));
                    ((TextView) tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    ((TextView) tabList.get(i).getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#999999"));
                    ((TextView) tabList.get(i).getCustomView().findViewById(R.id.tv_tab_tabother)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            // Restores the highlight on the tab at posit after the reset loop above cleared it.
            if (tabList.size() > 0) {
                if (posit == 0 && tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst) != null) {
                    ((TextView) tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#fec934"));
                } else {
                    if (posit != 0 && tabList.get(posit).getCustomView().findViewById(R.id.tv_tab_tabother) != null) {
                        ((TextView) tabList.get(posit).getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#fec934"));
                    }
                }
            }

        } else {
            //主要view
            mLlStickerView.setBackgroundColor(Color.parseColor("#66000000"));
            //iv
            mIv_popDismiss_actStickerPop.setImageDrawable(wr.get().getResources().getDrawable(R.drawable.actstick_ic_fold_b));
            //tab
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_ffffff));
            //ALL文字和其他文字
            for (int i = 0; i < tabList.size() - 1; i++) {
                if (i == 0) {
                    ((TextView) tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ((TextView) tabList.get(i).getCustomView().findViewById(R.id.tv_tab_tabother)).setTextColor(Color.parseColor("#ffffff"));
                }
            }
            if (tabList.size() > 0) {
                if (posit == 0 && tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst) != null) {
                    ((TextView) tabList.get(0).getCustomView().findViewById(R.id.tv_title_tabfirst)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if (posit != 0 && tabList.get(posit).getCustomView().findViewById(R.id.tv_tab_tabother) != null) {
                    ((TextView) tabList.get(posit).getCustomView().findViewById(R.id.tv_tab_tabother)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }

        //none
        if (mCurRatio == 1.0F) {
            Drawable icon = wr.get().getResources().getDrawable(R.drawable.camera_ic_none_g);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTv_none_actStickerPop.setCompoundDrawables(icon, null, null, null);
            mTv_none_actStickerPop.setTextColor(Color.parseColor("#999999"));
        } else {
            Drawable icon = wr.get().getResources().getDrawable(R.drawable.camera_ic_none_w);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTv_none_actStickerPop.setCompoundDrawables(icon, null, null, null);
            mTv_none_actStickerPop.setTextColor(Color.parseColor("#ffffff"));
        }

        //管理
        if (mCurRatio == 1.0F) {
            // The last tab in tabList is always the management tab when tabs exist.
            if (tabList.size() > 0) {
                ((TextView) tabList.get(tabList.size() - 1).getCustomView().findViewById(R.id.tv_manage_act)).setTextColor(Color.parseColor("#999999"));

                Drawable icon = wr.get().getResources().getDrawable(R.drawable.actstick_ic_manage_g);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                ((TextView) tabList.get(tabList.size() - 1).getCustomView().findViewById(R.id.tv_manage_act)).setCompoundDrawables(icon, null, null, null);
            }
        } else {
            if (tabList.size() > 0) {
                ((TextView) tabList.get(tabList.size() - 1).getCustomView().findViewById(R.id.tv_manage_act)).setTextColor(Color.parseColor("#ffffff"));

                Drawable icon = wr.get().getResources().getDrawable(R.drawable.actstick_ic_manage_w);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                ((TextView) tabList.get(tabList.size() - 1).getCustomView().findViewById(R.id.tv_manage_act)).setCompoundDrawables(icon, null, null, null);
            }
        }
    }

    /**
     * 设置activity返回值
     *
     * @param mCurRatio
     */
    public void setActivityResult(float mCurRatio) {
        // Runs after the management screen returns. If that screen was opened from the management
        // tab, the pager and tab are moved back to posit, and the flag is cleared only afterwards,
        // so setVpSelected does not jump the tab selection during the restore.
        if (isClickManagement) {
            mVp_actSticker_actStickerPop.setCurrentItem(posit);
            mTl_tl_actStickerPop.getTabAt(posit).select();
            isClickManagement = false;
        }

        // Restores the indicator colour that setTlSelected set to 0 when it opened the management
        // screen.
        if (mCurRatio == 1.0F) {
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_fec934));
        } else {
            mTl_tl_actStickerPop.setSelectedTabIndicatorColor(wr.get().getResources().getColor(R.color.kids_color_ffffff));
        }

        // Redraws every grid so changes made on the management screen are shown.
        freshAllGridView();
    }

    /**
     * Keeps the tab strip in step with the pager unless the management flow is in progress; posit
     * is recorded in either case.
     */
    public void setVpSelected(int position) {
        if (!isClickManagement) {
            mTl_tl_actStickerPop.getTabAt(position).select();
        }
        posit = position;
    }

    /**
     * Handles tab choices in three ways. Tab 0 moves the pager to page 0. The last tab (index
     * actStickerListSize) opens ActStickerManageActivity with request code 88 and leaves the pager
     * unchanged. A middle tab moves the pager and clears the group's new flag. For example, with 3
     * groups, tab 3 opens the manager and tab 2 shows page 2. Nothing happens when the group list
     * is null.
     */
    public void setTlSelected(TabLayout.Tab tab, float mCurRatio) {
        if (arcStickerGroupList != null) {
            if (tab.getPosition() == 0) {
                //切换到tabfirst
                mVp_actSticker_actStickerPop.setCurrentItem(tab.getPosition());
                setSelectTextColor(tab.getPosition(), mCurRatio);
            } else if (tab.getPosition() == actStickerListSize) {  //切换管理
                isClickManagement = true;
                Intent intent = new Intent(wr.get(), ActStickerManageActivity.class);
                ((Activity)wr.get()).startActivityForResult(intent, 88);
                //重新设置颜色为空
                mTl_tl_actStickerPop.setSelectedTabIndicatorColor(0);
            } else if (tab.getPosition() > 0 && tab.getPosition() < actStickerListSize) {  //切换到tabother
                mVp_actSticker_actStickerPop.setCurrentItem(tab.getPosition());

                //重置红点
                boolean isNew = arcStickerGroupList.get(tab.getPosition()).isNew();
                // The cleared new flag is stored through ArcStickerManager, so the red dot stays
                // hidden the next time the tabs are built.
                if (isNew) {
                    //保存状态
                    ArcStickerGroup arcStickerGroup = arcStickerGroupList.get(tab.getPosition());
                    arcStickerGroup.setNew(false);
                    ArcStickerManager.getInstance().updateGroupNew(arcStickerGroup);

                    ImageView iv_tab_redpoint = tab.getCustomView().findViewById(R.id.iv_tab_redpoint);
                    if (iv_tab_redpoint != null) {
                        iv_tab_redpoint.setVisibility(View.GONE);
                    }
                }
                setSelectTextColor(tab.getPosition(), mCurRatio);
            }
        }

    }

    /**
     * Reaches each page's grid adapter field directly and asks it to redraw all items.
     */
    public void freshAllGridView() {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).mActStickcontentGVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The id is saved under "last_sticker_id" in BaseAppConfig, pushed to every page, and then
     * every grid is redrawn so the old selection mark disappears.
     */
    public void clearStickerSelect(String currentStickerId) {
        //保存最后选中贴纸
        BaseAppConfig.getInstance().put("last_sticker_id", currentStickerId);
        setCurrentStickerSelect(currentStickerId);
        freshAllGridView();
    }


    /**
     * Updates only the stored id in each page; the grids show it after a refresh such as
     * freshAllGridView.
     */
    public void setCurrentStickerSelect(String currentStickerId) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setCurrentStickerId(currentStickerId);
        }
    }


    //---------------------------------listener--------------------------------------------

    /**
     * Vp监听
     */
    static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The listener classes hold the assist weakly, so the views they are attached to do not
         * keep the singleton reachable.
         */
        WeakReference<ActStickerAssist> weakReference;

        public MyOnPageChangeListener(ActStickerAssist actStickerAssist) {
            this.weakReference = new WeakReference<>(actStickerAssist);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The outer listener is told about the new page before the tab strip is synced and
            // posit is updated.
            weakReference.get().listenerWr.get().actStickerVpPageSelected(position);
            weakReference.get().setVpSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Tl监听
     */
    static class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        WeakReference<ActStickerAssist> weakReference;

        public MyOnTabSelectedListener(ActStickerAssist actStickerAssist) {
            this.weakReference = new WeakReference<>(actStickerAssist);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab selection is only forwarded here; any restyling or page change happens through
            // calls the outer listener makes back into this class.
            weakReference.get().listenerWr.get().actStickerTlSelected(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            weakReference.get().listenerWr.get().actStickerTlUnSelected(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * 贴纸声音按钮监听
     */
    static class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        WeakReference<ActStickerAssist> weakReference;

        public MyOnCheckedChangeListener(ActStickerAssist actStickerAssist) {
            this.weakReference = new WeakReference<>(actStickerAssist);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            weakReference.get().listenerWr.get().actStickerCbMusicChanged(buttonView, isChecked);
        }
    }

    /**
     * 公共点击事件监听
     */
    static class MyClickListener implements View.OnClickListener {

        WeakReference<ActStickerAssist> weakReference;

        public MyClickListener(ActStickerAssist actStickerAssist) {
            this.weakReference = new WeakReference<>(actStickerAssist);
        }

        @Override
        public void onClick(View v) {
            // Both the outside area and the fold button lead to the same dismiss callback, and the
            // "no sticker" text leads to the none callback; each proceeds only when
            // ClickUtils.isFastClick() returns true.
            switch (v.getId()) {
                //一些控制按钮
                case R.id.otherview_actstickerpop://其他view
                    if (ClickUtils.isFastClick())
                        weakReference.get().listenerWr.get().actStickerDismissClick(v);
                    break;
                case R.id.iv_popdismiss_actstickerpop://收起
                    if (ClickUtils.isFastClick())
                        weakReference.get().listenerWr.get().actStickerDismissClick(v);
                    break;
                case R.id.tv_none_actstickerpop://不添加贴纸
                    if (ClickUtils.isFastClick())
                        weakReference.get().listenerWr.get().actStickerNoneClick(v);
                    break;
                default:
                    break;

            }
        }
    }


}
