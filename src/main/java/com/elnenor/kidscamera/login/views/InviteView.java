/*
 * Renders one family-role invitation tile with a round icon and a role label, sized and labelled
 * from XML attributes. setInviterClickListener assigns the tile's position and callback. That
 * position indexes a six-entry array of default icons, used both by the click callback and by
 * setInviteMemberMsg's fallback icon. setState switches between tap-to-invite and two labelled
 * states whose taps do nothing.
 */
package com.elnenor.kidscamera.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteView extends LinearLayout
{
    @BindView(R.id.family_invite_view_icon)
    CircleImageView mIcon;
    @BindView(R.id.family_invite_view_role_name)
    TextView mRoleName;

    private Context mContext;
    private int circleWidth;
    private int circleHeight;
    private int drawableId;
    private String rolName;
    //爸爸、妈妈、爷爷、奶奶、外公、外婆
    private int[] drawableArray = {R.drawable.identity_ic_papa_nor, R.drawable.identity_ic_mon_nor, R.drawable.identity_ic_grandpa_nor, R.drawable.identity_ic_grandma_nor, R.drawable.identity_ic_grandfather_nor, R.drawable.identity_ic_grandmother_nor};

    public enum InviteState
    {
        NONE, INVITE, OPEN
    }

    private InviteClickListener inviteClickListener;
    /**
     * Stays 0 until setInviterClickListener is called.
     */
    private int mPosition; //当前view 在子view 中的位置

    public interface InviteClickListener
    {
        void inviteClick(String rolName, int pos, int drawableId);
    }

    public InviteView(Context context)
    {
        super(context);
        initUI(context);
    }

    public InviteView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor reads attributes; the other two leave the circle size at 0 and
        // rolName null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.invite_memberView);
        // Width and height both come from attribute index 0, defaulting to the x148 dimension, so
        // the circle is always square.
        circleWidth = (int) typedArray.getDimension(0, context.getResources().getDimension(R.dimen.x148));
        circleHeight = (int) typedArray.getDimension(0, context.getResources().getDimension(R.dimen.x148));
        drawableId = typedArray.getResourceId(2, R.drawable.identity_ic_papa_nor);
        rolName = typedArray.getString(3);
        typedArray.recycle();
        // The attributes must be read before initUI, which applies circleWidth, circleHeight and
        // rolName.
        initUI(context);
    }

    public InviteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context)
    {
        PLog.i("InviteView", "circleWidth=" + circleWidth);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.login_layout_regist_invite_mem, this, true);
        ButterKnife.bind(this);
        //圆点大小
        LayoutParams params = (LayoutParams) mIcon.getLayoutParams();
        params.width = circleWidth;
        params.height = circleHeight;
        mIcon.setLayoutParams(params);
        mRoleName.setText(rolName);
        setState(InviteState.NONE);
    }

    public void setState(InviteState state)
    {
        // Each call replaces the tile's click listener, so only the latest state's behaviour
        // applies.
        switch (state)
        {
            case NONE:
                setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (inviteClickListener != null)
                        {
                            // Passes the default icon for this position, not drawableId or any
                            // member icon loaded later.
                            inviteClickListener.inviteClick(rolName, mPosition, drawableArray[mPosition]);
                        }
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P06_L1_F02");
                    }
                });
                break;
            case INVITE:
                // The suffix is built from rolName on every call, so repeated calls do not stack
                // suffixes.
                mRoleName.setText(rolName + "(已邀请)");
                setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //不可进行邀请操作
                    }
                });
                break;
            case OPEN:
                mRoleName.setText(rolName + "(已开通)");
                setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //拦截
                    }
                });
                break;
        }
    }

    /**
     * 设置邀请家人图标
     *
     * @param memberBean
     */
    public void setInviteMemberMsg(MemberBean memberBean)
    {
        // memberBean must be non-null. A null icon falls back to the default for mPosition, so the
        // position should be set first.
        if (memberBean.getIcon() != null)
        {
            Glide.with(KidsApplication.mApplication).load(memberBean.getIcon()).into(mIcon);
        }
        else
        {
            mIcon.setImageResource(drawableArray[mPosition]);
        }
    }

    public void setInviterClickListener(InviteClickListener inviteClickListener, int position)
    {
        this.inviteClickListener = inviteClickListener;
        mPosition = position;
    }
}
