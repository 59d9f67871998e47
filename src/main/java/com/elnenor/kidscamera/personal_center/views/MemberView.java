/*
 * A LinearLayout widget that shows one family-role avatar circle with a name label, an add badge
 * and an invite-state tag. The memberView attributes size the container and circle and give a
 * default drawable and role name. setState changes what is visible and which click listener is
 * set, and each click passes the role name and position to the AvatarClickListener.
 * setAvatarClickListener must run before setState(NORMAL), because isInside is read at that point.
 * In NORMAL state an inside view can be long-pressed to show a shaking popup delete button; after
 * the user confirms, deleteMember posts a request using the ids from the MemberBean given to
 * setMemberMsg, and a success notifies the FamilyManager update listeners.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.fragment.PersonalCenterFragment;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.CustomPopupWindow;
import frame.view.KidsCustomDialog;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class MemberView extends LinearLayout{
    /**
     * Container width and height read from the memberView attributes; the avatar circle uses
     * circleHeight for both of its sides.
     */
    private int circleWidth;
    private int circleHeight;
    private String rolName;
    private int drawableId;
    /**
     * Width taken from dimen x164; a circleWidth larger than this gets extra add-icon margins and
     * a larger popup offset.
     */
    private int defalt;

    private static final String TAG = "MemberView";

    /**
     * Modes applied by setState: ADD and INVITE show the invite tag, NORMAL and MEMBER hide it,
     * and only NORMAL can attach the long-press delete.
     */
    public enum State {
        NORMAL,
        ADD,
        MEMBER,
        INVITE
    }

    private Context mContext;

    private CircleImageView mCircleIcon;
    private TextView mRemark;
    private TextView mInviteState;
    private ImageView mAddIcon;

    private AvatarClickListener avatarClickListener;
    /**
     * Returned in every click callback; mIsInSide is read only when setState(NORMAL) runs.
     */
    private int mPosition;
    private boolean mIsInSide;

    /**
     * The popup is built on the first long-press and reused; deleteImage is looked up again each
     * time it is shown.
     */
    private CustomPopupWindow mDeletePop;
    private CircleImageView deleteImage;
    /**
     * Set by setMemberMsg; deleteMember reads its member id and family id, so it must be set
     * before a delete is confirmed.
     */
    private MemberBean memberBean;


    public MemberView(Context context) {
        super(context);
        initUI(context);
    }


    public MemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0 to 3 follow the attribute order in the memberView styleable. When an attribute
        // is absent, the x164 and x148 dimens and the papa drawable are used, and rolName stays
        // null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.memberView);
        circleWidth = (int) ta.getDimension(0,context.getResources().getDimension(R.dimen.x164));
        circleHeight = (int) ta.getDimension(1,context.getResources().getDimension(R.dimen.x148));
        drawableId = ta.getResourceId(2, R.drawable.identity_ic_papa_nor);
        rolName = ta.getString(3);
        // The values are copied into fields first, so the array can be recycled before initUI
        // reads those fields.
        ta.recycle();

        initUI(context);
    }

    public MemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(final Context context) {
        // Computed here because initUI is the step that every constructor shares.
        defalt = (int) context.getResources().getDimension(R.dimen.x164);

        mContext = context;
        // The layout is attached to this view. The casts below only work if the icon's parent is a
        // RelativeLayout and the container's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        LayoutInflater.from(mContext).inflate(R.layout.personal_layout_member_ll,this,true);
        RelativeLayout container = findViewById(R.id.personal_center_member_container);
        mCircleIcon = findViewById(R.id.personal_center_member_icon);
        mInviteState = findViewById(R.id.personal_center_member_invite_state);
        mAddIcon = findViewById(R.id.personal_center_member_add);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCircleIcon.getLayoutParams();
        // The circle is a square of side circleHeight. With the default attributes the container
        // is x164 wide and x148 tall, and the circle is x148 by x148.
        layoutParams.width = circleHeight;
        layoutParams.height = circleHeight;
        mCircleIcon.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams containerP = (LinearLayout.LayoutParams) container.getLayoutParams();
        containerP.width = circleWidth;
        containerP.height = circleHeight;
        container.setLayoutParams(containerP);

        mRemark = findViewById(R.id.personal_center_member_remark);
        RelativeLayout.LayoutParams addP = (RelativeLayout.LayoutParams) mAddIcon.getLayoutParams();
        // Only a width strictly greater than x164 changes the margins; an equal width keeps the
        // margins from the layout.
        if(circleWidth > defalt){
            addP.rightMargin = (int) mContext.getResources().getDimension(R.dimen.x20);
            addP.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.x20);
            mAddIcon.setLayoutParams(addP);
        }

        mCircleIcon.setImageResource(drawableId);
        mRemark.setText(rolName);
        // Every view starts in ADD until its owner calls setState.
        setState(MemberView.State.ADD);

    }

    /**
     * Each call replaces the circle's click listener. A long-click listener set by an earlier
     * NORMAL call is not removed when the view moves to another state.
     */
    public void setState(MemberView.State state){
        switch (state){
            case NORMAL:
                mAddIcon.setVisibility(GONE);
                mInviteState.setVisibility(GONE);
                mCircleIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(avatarClickListener != null){
                            avatarClickListener.normalClick(rolName,mPosition);
                        }
                    }
                });

                // The long-press is attached only if isInside was already true when this call ran.
                if(mIsInSide){
                    mCircleIcon.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // A static flag shared by every MemberView debounces long-presses: it
                            // is cleared, the popup is shown, and it is set again 400 ms later, so
                            // any long-press within that time is ignored.
                            if (PersonalCenterFragment.isReLongClick) {
                                PersonalCenterFragment.isReLongClick = false;
                                initDeleteButton();
                                new Handler().postDelayed(() -> PersonalCenterFragment.isReLongClick = true, 400);
                            }
                            // Returning true consumes the long-press, so no click follows it.
                            return true;

                        }
                    });
                }
                break;
            case ADD:
                mAddIcon.setVisibility(VISIBLE);
                mInviteState.setVisibility(VISIBLE);
                // Tag text meaning "not invited".
                mInviteState.setText("未邀请");
                mInviteState.setBackgroundResource(R.drawable.member_no_invite);
                mCircleIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(avatarClickListener != null){
                            avatarClickListener.addClick(rolName,mPosition,drawableId);
                        }
                    }
                });
                break;
            case MEMBER:
                mAddIcon.setVisibility(GONE);
                mInviteState.setVisibility(GONE);
                mCircleIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(avatarClickListener != null){
                            avatarClickListener.normalClick(rolName,mPosition);
                        }
                    }
                });
                break;
            case INVITE:
                mAddIcon.setVisibility(GONE);
                mInviteState.setVisibility(VISIBLE);
                // Tag text meaning "inviting".
                mInviteState.setText("邀请中");
                mInviteState.setBackgroundResource(R.drawable.member_in_invite);
                // Resetting the label drops any "(我)" suffix that setMemberMsg added.
                mRemark.setText(rolName);
                mCircleIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(avatarClickListener != null){
                            avatarClickListener.inviteClick(rolName,mPosition,drawableId);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Restores the drawable and name from the attributes, replacing any avatar that Glide loaded.
     */
    public void resetInviteToAdd(){
        setState(State.ADD);
        mRemark.setText(rolName);
        mCircleIcon.setImageResource(drawableId);
    }

    /**
     * memberMsg must not be null. A null icon leaves the current image in place. Self equal to 1
     * appends "(我)" ("me") to the role name; the null check comes first because getSelf returns a
     * boxed value that is unboxed for the comparison.
     */
    public void setMemberMsg(MemberBean memberMsg){
        Log.d(TAG, "setMemberMsg: memberMsg = " + memberMsg);
        memberBean = memberMsg;
        if(memberMsg.getIcon() != null){
            Glide.with(KidsApplication.mApplication).load(memberMsg.getIcon())
                    .placeholder(R.drawable.main_kids_avatar_defalt)
                    .dontAnimate().into(mCircleIcon);
        }

        if(memberBean.getSelf()!=null && memberBean.getSelf()==1){
            mRemark.setText(rolName + "(我)");
        }

    }

    /**
     * The dialog is built on first use and reused. Confirm deletes without keeping photos, but
     * does not close the dialog itself; onSuccess in deleteMember closes it, and Cancel closes it
     * directly.
     */
    private void initDeleteDialog(){
        if (deleteDialog == null)
            deleteDialog = new KidsCustomDialog.Builder(mContext)
                    .setMessage("确定要删除吗?")
                    .setConfirmListener("确定", (dialog, which) -> {
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteMember(1); //1:不保留 2:保留
                        }
                    }).setCancelListener("取消", (dialog, which) -> {
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                    }).build();
        deleteDialog.show();

    }

    private KidsCustomDialog deleteDialog;
    private KidsCustomDialog saveDialog;
    /**
     * A new dialog is built on each call. It asks whether to keep the removed member's
     * family-album content: "是" (yes) sends delPhoto 2 and "否" (no) sends 1.
     */
    private void initSaveContentDialog() {
        saveDialog = new KidsCustomDialog.Builder(mContext)
                .setMessage("是否保留删除用户\n所发在家庭相册中的内容？")
                .setConfirmListener("是", (dialog, which) -> {
                    if (saveDialog != null && saveDialog.isShowing()) {
                        deleteMember(2); //1:不保留 2:保留
                    }
                }).setCancelListener("否", (dialog, which) -> {
                    if (saveDialog != null && saveDialog.isShowing()) {
                        deleteMember(1); //1:不保留 2:保留
                    }
                }).build();
        saveDialog.show();
    }

    /**
     * The popup and its dismiss listener are created once. Dismissing the popup stops the shake on
     * both this view and the delete image.
     */
    final void initDeleteButton(){
        if(mDeletePop == null){
            mDeletePop = new CustomPopupWindow.Builder(mContext).
                    setContentView(R.layout.member_layout_delete)
                    .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDissmiss(new CustomPopupWindow.OnPopDismissListener() {
                        @Override
                        public void onDismiss() {
                           clearAnimation();
                           deleteImage.clearAnimation();
                        }
                    })
                    .setOutSideCancel(true)
                    .isChangeBg(false)
                    .builder();
        }

        // The item view is fetched and its click listener set again on every show.
        deleteImage = (CircleImageView) mDeletePop.getItemView(R.id.personal_center_member_delete);
        deleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initDeleteDialog();
            }
        });
        int offset;
        int[] location = new int[2];
        // The view's top-left corner in screen coordinates. The popup is shifted down and right by
        // x16 for the wide variant and x4 otherwise; for example, at (100, 300) with x4 equal to 4
        // px it opens at (104, 304).
        this.getLocationOnScreen(location);
        PLog.i("位置信息",  "屏幕宽=" + location[0] + "\n屏幕高=" + location[1]);
        if(circleWidth>defalt){
            offset = (int) mContext.getResources().getDimension(R.dimen.x16);
        } else {
            offset = (int) mContext.getResources().getDimension(R.dimen.x4);
        }
        // NO_GRAVITY makes x and y absolute offsets from the screen's top-left corner.
        mDeletePop.showAtLocation(this, Gravity.NO_GRAVITY,location[0] + offset,location[1] + offset);
        doAnimation(deleteImage);
    }

    /**
     * startAnimation starts this view's shake at once, while setAnimation only schedules the popup
     * image's shake for when that image is drawn. The popup's dismiss listener clears both.
     */
    private void doAnimation( CircleImageView imagePop) {

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_animation);
        this.startAnimation(animation);
        Animation popAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_animation_pop);
        imagePop.setAnimation(popAnimation);
    }

    /**
     * The request keys go into a TreeMap ordered by MyComparator before the JSON is built.
     * delPhoto is 1 or 2, as set by the dialogs.
     */
    private void deleteMember(int delPhoto) {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", memberBean.getMemberId());
        map.put("familyId", memberBean.getFamilyId());
        map.put("delPhoto", delPhoto);
        map.put("userId", KidsUser.USER_USERID);
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        PersonalBusNetHelper.getInstance().postDeleteMember(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // This runs for any HTTP response, so the popup and the delete dialog close before
                // the result is checked.
                mDeletePop.dismiss();
                if(deleteDialog!=null && deleteDialog.isShowing()){
                    deleteDialog.dismiss();
                }
                String body = response.body();
                int code = response.code();
                // The member is treated as deleted only when both the HTTP status and the body's
                // "code" are 200. A non-200 status shows a toast, while a body code other than 200
                // or a JSON parse error shows nothing.
                if(code == 200){
                    try {
                        org.json.JSONObject js = new org.json.JSONObject(body);
                        int codeSon = js.getInt("code");
                        if(codeSon == 200){
                            if(avatarClickListener != null){
                                // Every registered update listener receives event 4 with the
                                // deleted member id, but only when this view has an
                                // AvatarClickListener.
                                List<OnUpdateListener> onUpdateListenerList = FamilyManager.getInstance().getOnUpdateListenerList();
                                for (OnUpdateListener onUpdateListener : onUpdateListenerList) {
                                    onUpdateListener.onUpdate(4,memberBean.getMemberId());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }else {
                    AppToast.getInstance().show(mContext.getString(R.string.kids_删除家庭成员失败));
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // On a network failure the popup and dialog stay open and only a toast is shown.
                AppToast.getInstance().show(mContext.getString(R.string.kids_网络开小差了));
            }
        });
    }

    /**
     * position is the value given to setAvatarClickListener; addClick and inviteClick also pass
     * the drawable id from the attributes.
     */
    public interface AvatarClickListener{
        void normalClick(String name,int position);
        void addClick(String name, int position, int drawableId);
        void inviteClick(String name, int position, int drawableId);
        void deleteFinish(long id, String name, int position);
    }

    /**
     * Unlike setMemberMsg, this load sets no placeholder and does not disable the animation; a
     * null icon is ignored.
     */
    public void setUserIcon(String icon){
        if(icon != null){
            Glide.with(KidsApplication.mApplication).load(icon).into(mCircleIcon);
        }
    }

    /**
     * Call this before setState(NORMAL), because isInside only takes effect when that state is
     * applied.
     */
    public void setAvatarClickListener( AvatarClickListener avatarClickListener,int position,boolean isInside) {
        this.avatarClickListener = avatarClickListener;
        mPosition = position;
        mIsInSide = isInside;
    }

}
