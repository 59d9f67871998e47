/*
 * Drives an invitation screen that runs in one of two modes, chosen by the "invite_tag" argument.
 * Mode 0 builds a new invitation: a phone number and two verification questions with answers,
 * where the question lists come from the server. Mode 1 shows an invitation that already exists
 * and offers to resend or cancel it. In mode 0, text watchers and answer listeners set five
 * readiness flags, and checkSend combines them to enable the send button. Question popups choose a
 * question and set its answer input type, and answer taps go through initAnswer to a choice popup
 * or a date picker. Either send button opens the invite-way popup, and onClick then routes to
 * sendInvite or inviteRepeat according to isRepeatInvite.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.PhoneUtil;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleAssist;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.adapter.AnswerAdapterOne;
import com.elnenor.kidscamera.personal_center.adapter.AnswerAdapterTwo;
import com.elnenor.kidscamera.personal_center.adapter.Question1Adapter;
import com.elnenor.kidscamera.personal_center.adapter.Question2Adapter;
import com.elnenor.kidscamera.personal_center.bean.InviteBean;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.task.InviteTask;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.personal_center.utils.InviteUtils;
import com.elnenor.kidscamera.personal_center.views.AnswerLayout;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.personal_center.views.QuestionLayout;
import com.elnenor.kidscamera.utils.AES;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.KidsCustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for buttons inside popups that are built at runtime and so are
 * not bound through ButterKnife, and OnUpdateListener to receive FamilyManager updates while the
 * fragment is alive.
 */
public class SendInviteFragment extends BaseFragment implements View.OnClickListener, OnUpdateListener {
    @BindView(R.id.send_invite_back)
    AlphaImageView mBack;                           //返回
    @BindView(R.id.send_invite_root)
    CoordinatorLayout mRoot;
    @BindView(R.id.send_invite_input_phone)
    ClearEditText mInputPhone;              //手机号
    @BindView(R.id.send_invite_current_phone)
    TextView mCurrentPhone;
    @BindView(R.id.send_invite_who)
    TextView mWho;//被邀请人
    @BindView(R.id.send_invite_question1)
    QuestionLayout mQuestion1;      //问题1
    @BindView(R.id.send_invite_question2)
    QuestionLayout mQuestion2;      //问题2
    @BindView(R.id.send_invite_answer1)
    AnswerLayout mAnswer1;              //答案
    @BindView(R.id.send_invite_answer2)
    AnswerLayout mAnswer2;
    @BindView(R.id.send_invite_send)    //发送邀请
    TextView mSend;
    @BindView(R.id.send_invite_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.send_invite_send_cancel)
    TextView mCancelSend;
    @BindView(R.id.send_invite_send_again)  //再次发送
    TextView mSendRepeat;

    @BindView(R.id.send_invite_bottom_container1)
    LinearLayout mBottomContainer1;

    @BindView(R.id.send_invite_bottom_container2)
    LinearLayout mBottomContainer2;


    /**
     * Display name of the invitee taken from the arguments; sendInvite also compares it against
     * Key.remark entries to pick the invitedRole number.
     */
    private String who;
    private TimePickerView mTimePickerView;
    /**
     * Both question lists stay null until getQuestion gets a successful response; the question
     * click handlers treat null as "not loaded" and fetch again.
     */
    private List<InviteBean.DataBean.FIRSTBean> firstBeanList;
    private List<InviteBean.DataBean.SECONDBean> secondBeanList;
    /**
     * Set when the user taps a question in a popup; sendInvite reads their id and type, so a
     * question must have been picked in both popups before sending.
     */
    private InviteBean.DataBean.FIRSTBean selectFirstBean;
    private InviteBean.DataBean.SECONDBean selectSecondBean;
    private CustomPopupWindow questionPop;
    private CustomPopupWindow questionPop2;
    private CustomPopupWindow inviteWayPop;
    /**
     * The five readiness flags that checkSend combines; the phone and question flags are set by
     * MyTextWatcher and the answer flags by the AnswerLayout listeners.
     */
    private boolean hasPhone;
    private boolean hasQuestion1;
    private boolean hasQuestion2;
    private boolean answer1Has;
    private boolean answew2Has;

    public static final String TAG = SendInviteFragment.class.getSimpleName();
    private MemberBean selfMemberBean;
    /**
     * 0 means compose a new invitation and 1 means view an existing one; getArgs, onResume and the
     * back button branch on it.
     */
    private int mTag = 0;
    /**
     * Only filled in mode 1 when the arguments carry "invite_member_bean"; cancelInvite,
     * inviteRepeat and initViewData read it.
     */
    private InviteTypeBean.DataBean inviteData;
    private String babyName;
    /**
     * Records which bottom button opened the invite-way popup, so onClick knows whether to send a
     * new invitation or resend the existing one.
     */
    private boolean isRepeatInvite;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before getArgs runs, because getArgs writes to the bound views
        // straight away; the FamilyManager listener added here is removed in onDestroy.
        View view = inflater.inflate(R.layout.personal_fragment_send_invite, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        FamilyManager.getInstance().addUpdateListener(this);
        getArgs();
    }

    private void getArgs() {
        // Assumes the fragment was created with arguments; "invite_who", "invite_tag" and
        // "invite_drawable_id" are read without checking that they exist.
        Bundle args = getArguments();
        who = args.getString("invite_who");
        mTag = args.getInt("invite_tag");
        babyName = FamilyManager.getInstance().getCurrentBabyName();
        // Exactly one of the two bottom button groups is visible: the send group in mode 0, and
        // the resend/cancel group in any other mode.
        mBottomContainer1.setVisibility(mTag == 0 ? View.VISIBLE : View.GONE);
        mBottomContainer2.setVisibility(mTag == 0 ? View.GONE : View.VISIBLE);
        mWho.setText("被邀请人:" + who);
        mAvatar.setImageResource(args.getInt("invite_drawable_id"));
        if (mTag == 0) {
            // Mode 0 needs the caller's own member record, because sendInvite takes the family id,
            // member id and role from it.
            selfMemberBean = FamilyManager.getInstance().getSelfMember();
            // Listeners are attached only in mode 0, so text set later by initViewData in mode 1
            // starts no phone check.
            initListener();
            getQuestion();
            BubbleAssist.showSendInviteBubble(mContext, mInputPhone);
        } else if (mTag == 1) {
            // In mode 1 the phone field only displays the stored number, so it cannot take focus
            // and the keyboard is closed.
            mInputPhone.setFocusable(false);
            mInputPhone.clearFocus();
            KeyBoardUtils.closeKeyboard(mInputPhone, mContext);
            if (args.containsKey("invite_member_bean")) {
                inviteData = (InviteTypeBean.DataBean) args.getSerializable("invite_member_bean");
                initViewData();
            }
        }
    }

    /**
     * Posts a page-view statistic with a different page code for each mode, on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTag == 0) {
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P61_L1");
        } else if (mTag == 1) {
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P63_L1");
        }
    }

    private void initListener() {
        // Runs once before any watcher fires, so the button starts out disabled while all five
        // flags are false.
        checkSend();
        //手机号正则
        mInputPhone.addTextChangedListener(new MyTextWatcher(R.id.send_invite_input_phone));

        //问题选择监听
        mQuestion1.getTextView().addTextChangedListener(new MyTextWatcher(1));
        // Watches the question label text, not a selection event: setting the label in a question
        // popup is what sets hasQuestion1 or hasQuestion2.
        mQuestion2.getTextView().addTextChangedListener(new MyTextWatcher(2));

        //答案监听
        mAnswer1.setAddTextListener(new AnswerLayout.HasTextOnView() {
            @Override
            public void hasText(boolean has) {
                answer1Has = has;
                checkSend();
            }
        });

        //答案监听
        mAnswer2.setAddTextListener(new AnswerLayout.HasTextOnView() {
            @Override
            public void hasText(boolean has) {
                answew2Has = has;
                checkSend();
            }
        });
    }


    /**
     * Builds the popup once and reuses it, but makes a new adapter and item listener on every
     * open, so they always see the current firstBeanList.
     */
    private void initQuestionPop1() {
        if (questionPop == null) {
            questionPop = new CustomPopupWindow.Builder(mContext).setContentView(R.layout.recycler_layout)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .setOutSideCancel(true)
                    .builder();
        }
        RecyclerView recyclerView = (RecyclerView) questionPop.getItemView(R.id.question_recycler);
        TextView title = (TextView) questionPop.getItemView(R.id.question_recycler_title);
        title.setText(getString(R.string.kids_验证问题1));
        questionPop.getItemView(R.id.question_recycler_cancel).setOnClickListener(this);

        Question1Adapter adapter = new Question1Adapter(mContext, firstBeanList);
        adapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                questionPop.dismiss();
                // The chosen bean is recorded before the early return below, so tapping the
                // question that is already selected still leaves selectFirstBean pointing at it.
                selectFirstBean = firstBeanList.get(position);
                for (int i = 0; i < firstBeanList.size(); i++) {
                    // If the tapped row is already the selected one, the method returns before
                    // resetting the answer, so the typed or chosen answer is kept.
                    if (firstBeanList.get(i).isSelect()) {
                        if (i == position) {
                            return;
                        }
                    }
                }
                // Changing the label fires MyTextWatcher key 1, which updates hasQuestion1 and
                // calls checkSend.
                mQuestion1.setQuestionText(selectFirstBean.getQuestion());
                // Leaves exactly one bean in firstBeanList marked as selected, the one at the
                // tapped position.
                for (int i = 0; i < firstBeanList.size(); i++) {
                    firstBeanList.get(i).setSelect(false);
                    if (position == i) {
                        firstBeanList.get(i).setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                // Question type decides the answer input: 1 text, 2 choice from a list, 3 date, 4
                // location. For type 2 the answer text goes back to the prompt, and earlier
                // choices are cleared so the choice popup opens with nothing marked.
                int type = selectFirstBean.getType();
                switch (type) {
                    case 1:
                        mAnswer1.setType(AnswerLayout.Type.TEXT);
                        break;
                    case 2:
                        mAnswer1.setType(AnswerLayout.Type.SELECT);
                        mAnswer1.setAnswerText("请选择答案");
                        List<InviteBean.DataBean.FIRSTBean.SelectsBean> selects = selectFirstBean.getSelects();
                        if (selects != null) {
                            for (InviteBean.DataBean.FIRSTBean.SelectsBean select : selects) {
                                select.setSelected(false);
                            }
                        }
                        break;
                    case 3:
                        mAnswer1.setType(AnswerLayout.Type.DATE);

                        break;
                    case 4:
                        mAnswer1.setType(AnswerLayout.Type.LOCATION);
                        break;
                }
                // Captures this question's type and position, so a later tap on the answer opens
                // the matching input; for example, a type 2 question at position 3 leads to
                // initSelectPop1(3).
                mAnswer1.setOnViewClickListener(new AnswerLayout.OnViewClickListener() {
                    @Override
                    public void viewClick() {
                        initAnswer(type, mAnswer1, position);
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        questionPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        KeyBoardUtils.closeKeyboard((BaseActivity) mContext);
    }


    /**
     * Same flow as initQuestionPop1 for the second question, writing to secondBeanList,
     * selectSecondBean and mAnswer2.
     */
    private void initQuestionPop2() {
        if (questionPop2 == null) {
            questionPop2 = new CustomPopupWindow.Builder(mContext).setContentView(R.layout.recycler_layout)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .setOutSideCancel(true)
                    .builder();
        }
        RecyclerView recyclerView = (RecyclerView) questionPop2.getItemView(R.id.question_recycler);
        TextView title = (TextView) questionPop2.getItemView(R.id.question_recycler_title);
        title.setText(getString(R.string.kids_验证问题2));
        questionPop2.getItemView(R.id.question_recycler_cancel).setOnClickListener(this);
        Question2Adapter adapter = new Question2Adapter(mContext, secondBeanList);
        adapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item clicks are handled only while the popup is showing, so a second tap that
                // arrives after dismiss does nothing.
                if (questionPop2.isShowing()) {
                    selectSecondBean = secondBeanList.get(position);
                    questionPop2.dismiss();
                    for (int i = 0; i < secondBeanList.size(); i++) {
                        if (secondBeanList.get(i).isSelect()) {
                            if (i == position) {
                                return;
                            }
                        }
                    }
                    mQuestion2.setQuestionText(selectSecondBean.getQuestion());
                    for (int i = 0; i < secondBeanList.size(); i++) {
                        secondBeanList.get(i).setSelect(false);
                        if (position == i) {
                            secondBeanList.get(i).setSelect(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    int type = selectSecondBean.getType();
                    switch (type) {
                        case 1:
                            mAnswer2.setType(AnswerLayout.Type.TEXT);
                            break;
                        case 2:
                            // Unlike the first popup, the prompt text is set before the answer
                            // layout switches to SELECT mode.
                            mAnswer2.setAnswerText("请选择答案");
                            List<InviteBean.DataBean.SECONDBean.SelectsBean> selects = selectSecondBean.getSelects();
                            if (selects != null) {
                                for (InviteBean.DataBean.SECONDBean.SelectsBean select : selects) {
                                    select.setSelect(false);
                                }
                            }
                            mAnswer2.setType(AnswerLayout.Type.SELECT);
                            break;
                        case 3:
                            mAnswer2.setType(AnswerLayout.Type.DATE);
                            break;
                        case 4:
                            mAnswer2.setType(AnswerLayout.Type.LOCATION);
                            break;
                    }
                    mAnswer2.setOnViewClickListener(new AnswerLayout.OnViewClickListener() {
                        @Override
                        public void viewClick() {
                            initAnswer(type, mAnswer2, position);
                        }
                    });
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        questionPop2.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        KeyBoardUtils.closeKeyboard((BaseActivity) mContext);
    }


    /**
     * Sends an answer tap to the right input. Types 1 and 4 open nothing here, type 2 opens the
     * choice popup for whichever answer layout was tapped, type 3 opens the date picker, and any
     * other type shows a toast asking the user to pick a question.
     */
    private void initAnswer(int type, AnswerLayout answerLayout, int position) {
        switch (type) {
            case 1://文本输入
                break;
            case 2://选择
                if (answerLayout == mAnswer1) {
                    initSelectPop1(position);
                } else if (answerLayout == mAnswer2) {
                    initSelectPop2(position);
                }
                break;
            case 3://日期
                initDateView(answerLayout);
                break;
            case 4://地点
                break;
            default:
                AppToast.getInstance().show("请选择问题");
                break;
        }
    }


    /**
     * One answer popup shared by both questions; each open replaces its title, adapter and item
     * listener, so only the most recent question's choices are active.
     */
    private CustomPopupWindow anwserPop;

    /**
     * pos is the index of the chosen question in firstBeanList, and its selects list feeds the
     * adapter. A tap writes that choice's answer text into mAnswer1 and leaves only that choice
     * marked as selected.
     */
    private void initSelectPop1(final int pos) {
        if (anwserPop == null) {
            anwserPop = new CustomPopupWindow.Builder(mContext).setContentView(R.layout.invite_send_recycler_pop)
                    .setOutSideCancel(true)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        RecyclerView recyclerView = (RecyclerView) anwserPop.getItemView(R.id.invite_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AlphaTextView cancel = (AlphaTextView) anwserPop.getItemView(R.id.invite_recycler_cancel);
        TextView title = (TextView) anwserPop.getItemView(R.id.invite_recycler_title);
        title.setText("口令1·答案");
        cancel.setOnClickListener(this);
        final AnswerAdapterOne adapter = new AnswerAdapterOne(mContext, firstBeanList.get(pos).getSelects());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                anwserPop.dismiss();
                // Writing the answer text is what lets AnswerLayout report hasText, which in turn
                // sets answer1Has and calls checkSend.
                mAnswer1.setTextViewText(firstBeanList.get(pos).getSelects().get(position).getAnswer());
                for (InviteBean.DataBean.FIRSTBean.SelectsBean select : firstBeanList.get(pos).getSelects()) {
                    select.setSelected(false);
                }
                firstBeanList.get(pos).getSelects().get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        anwserPop.showAtLocation(mCancelSend, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Mirror of initSelectPop1 for the second question, reading secondBeanList at pos and writing
     * into mAnswer2.
     */
    private void initSelectPop2(final int pos) {
        if (anwserPop == null) {
            anwserPop = new CustomPopupWindow.Builder(mContext).setContentView(R.layout.invite_send_recycler_pop)
                    .setOutSideCancel(true)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        RecyclerView recyclerView = (RecyclerView) anwserPop.getItemView(R.id.invite_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AlphaTextView cancel = (AlphaTextView) anwserPop.getItemView(R.id.invite_recycler_cancel);
        TextView title = (TextView) anwserPop.getItemView(R.id.invite_recycler_title);
        cancel.setOnClickListener(this);
        title.setText("口令2·答案");
        final AnswerAdapterTwo adapter = new AnswerAdapterTwo(mContext, secondBeanList.get(pos).getSelects());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                anwserPop.dismiss();
                mAnswer2.setTextViewText(secondBeanList.get(pos).getSelects().get(position).getAnswer());
                for (InviteBean.DataBean.SECONDBean.SelectsBean select : secondBeanList.get(pos).getSelects()) {
                    select.setSelect(false);
                }
                secondBeanList.get(pos).getSelects().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        anwserPop.showAtLocation(mCancelSend, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a new year-month-day picker on every call. The range is 100 years before today to 20
     * years after, and the picker opens on today; for current year Y it spans Y-100 to Y+20 on the
     * same month and day. The chosen date is formatted by DateFormatUtils.getTime into the given
     * answer layout.
     */
    private void initDateView(final AnswerLayout answerLayout) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        int y = endDate.get(Calendar.YEAR);
        int m = endDate.get(Calendar.MONTH);
        int d = endDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(y - 100, m, d);
        endDate.set(y + 20, m, d);
        currentDate.set(y, m, d);
        mTimePickerView = new TimePickerView.Builder(mContext,
                (date, v) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    answerLayout.setTextViewText(DateFormatUtils.getTime(date));
                }).setContentSize(18)
                .setTextColorCenter(0xFF888888)
                .setLineSpacingMultiplier(2.0F)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
                .setLayoutRes(R.layout.pickerview_custom_born, v -> {
                    AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
                    AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
                    TextView view = (TextView) v.findViewById(R.id.picker_title);
                    // returnData is called before dismiss so the selection callback writes the
                    // date before the picker closes; cancel only dismisses, leaving the answer
                    // unchanged.
                    tvSubmit.setOnClickListener(v1 -> {
                        mTimePickerView.returnData();
                        mTimePickerView.dismiss();
                    });
                    ivCancel.setOnClickListener(v2 -> mTimePickerView.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0x33000000)
                .setBackgroundId(0x66000000)
                .build();
        mTimePickerView.show();
    }

    /**
     * The ids listed here must match the ids in the switch below, so the two need to change
     * together when the layout changes.
     */
    @OnClick({R.id.send_invite_back, R.id.send_invite_question1, R.id.send_invite_question2,
            R.id.send_invite_send, R.id.send_invite_send_again, R.id.send_invite_send_cancel
    })
    public void onViewClicked(View view) {
        // Dispatches taps on the bound views, and the mode decides what back does.
        switch (view.getId()) {
            case R.id.send_invite_back:
                // Mode 0 returns to the previous fragment, while mode 1 finishes the whole hosting
                // activity.
                if (mTag == 0) {
                    this.backFragment();
                } else if (mTag == 1) {
                    ((BaseActivity) mContext).exitFinish();
                }
                break;

            case R.id.send_invite_question1:
                if (mTag == 0) {
                    // When the questions have not loaded yet, this asks for them again and shows a
                    // network toast without opening the popup, so the user has to tap again after
                    // the reply arrives.
                    if (firstBeanList == null) {
                        getQuestion();
                        AppToast.getInstance().show("网络异常，请稍后重试");
                        break;
                    }
                    initQuestionPop1();
                }
                break;

            case R.id.send_invite_question2:
                if (mTag == 0) {
                    if (secondBeanList == null) {
                        getQuestion();
                        AppToast.getInstance().show("网络异常，请稍后重试");
                        break;
                    }
                    initQuestionPop2();
                }
                break;
            case R.id.send_invite_send://发送邀请
                // The flag must be set before the invite-way popup opens, because onClick reads it
                // only when the user picks a way.
                isRepeatInvite = false;
                initInviteWayPop();
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P61_L1_F01");
                break;
            case R.id.send_invite_send_again://再次发送邀请
                isRepeatInvite = true;
                initInviteWayPop();
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P63_L1_F01");
                break;
            case R.id.send_invite_send_cancel://取消邀请
                cancelInvite();
                break;
        }
    }

    /**
     * Creates the invite-way popup once; its three buttons are pointed back at this fragment's
     * onClick on each open.
     */
    private void initInviteWayPop() {
        if (inviteWayPop == null) {
            inviteWayPop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.send_invite_layout_pop)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutSideCancel(true)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        inviteWayPop.getItemView(R.id.send_invite_pop_msg).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_weixin).setOnClickListener(this);
        inviteWayPop.getItemView(R.id.send_invite_pop_cancel).setOnClickListener(this);
        inviteWayPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Created on first use and then reused, so the dialog text is fixed while the phone number is
     * read from the input at click time.
     */
    private KidsCustomDialog isRegistPop;

    /**
     * 判断用户是否注册
     *
     * @param phone
     */
    private void checkPhone(final String phone) {
        // Asks the server whether the phone number already belongs to a registered user. The
        // number is encrypted with AES before sending, and type "mobile" and zone "86" are sent
        // with it. The loading indicator is hidden on both success and error.
        showLoading();
        // MyComparator fixes the key order of the parameter map; every request in this class
        // builds its map the same way.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("username", AES.Encrypt(phone, "YOUR_AES_KEY"));
        map.put("type", "mobile");
        map.put("zoneNum", "86");
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithoutToken(json);
        PersonalLoginNetHelper.getInstance().postCheckPhone(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                dismissLoading();
                String s = response.body();
                if (response.code() == 200 && s != null) {
                    org.json.JSONObject jsonObject = null;
                    try {
                        jsonObject = new org.json.JSONObject(s);
                        // Only a true "data" field opens the already-registered dialog; false, a
                        // non-200 reply or unparsable JSON leaves the screen as it is.
                        if (jsonObject.getBoolean("data")) {
                            initHaveRegister();
                            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M14_P62_L1");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * 已经注册弹窗
     */
    private void initHaveRegister() {
        if (isRegistPop == null) {
            isRegistPop = new KidsCustomDialog.Builder(mContext)
                    .setMessage(getString(R.string.kids_该用户已加入宝宝记录))
                    .setCancelListener("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setConfirmListener("直接发送邀请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            KidsData data = new KidsData(10000009);
                            data.setPhone(mInputPhone.getText().toString());
                            EventBus.getDefault().post(data);
                            backFragment();
                            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P62_L1_F00");
                        }
                    }).build();
        }
        isRegistPop.show();
    }

    /**
     * 获取问题
     */
    private void getQuestion() {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        org.json.JSONObject json = new org.json.JSONObject(map);
        String params = RequestParams.requestWithParams(json);
        PersonalBusNetHelper.getInstance().postGetQuestion(params, new NetWorkCallBack<InviteBean>() {
            @Override
            public void onSuccess(Call<InviteBean> call, Response<InviteBean> response) {
                InviteBean body = response.body();
                if (response.code() == 200 && body != null) {
                    if (body.isSuccess()) {
                        if (body.getData().getFIRST() != null && body.getData().getSECOND() != null) {
                            firstBeanList = body.getData().getFIRST();
                            secondBeanList = body.getData().getSECOND();
                        }
                    }
                }
            }

            @Override
            public void onError(Call<InviteBean> call, Throwable t) {
                AppToast.getInstance().show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * way is the literal "短信" or "微信" passed by onClick, and it only decides what happens after
     * success. The request holds two password entries with positions 1 and 2, the caller's family,
     * member id and role, the phone, the baby name and inviteType 2.
     */
    private void sendInvite(final String way) {
        TreeMap<String, Object> treeMap = new TreeMap<>(new MyComparator());//总的对象
        TreeMap<String, Object> map1 = new TreeMap<>(new MyComparator());
        List<JSONObject> list = new ArrayList<>();
        map1.put("questionId", selectFirstBean.getId());
        map1.put("type", selectFirstBean.getType());
        map1.put("position", 1);
        map1.put("question", mQuestion1.getTextContent());
        // Type 3 is a date answer, and every '-' in its text is removed before it is sent.
        if (selectFirstBean.getType() == 3) {
            map1.put("answer", mAnswer1.getmTextContent().replace("-", ""));
        } else {
            map1.put("answer", mAnswer1.getmTextContent());
        }
        JSONObject json1 = new JSONObject(map1);
        list.add(json1);
        TreeMap<String, Object> map2 = new TreeMap<>(new MyComparator());//问题2
        map2.put("questionId", selectSecondBean.getId());
        map2.put("type", selectSecondBean.getType());
        map2.put("position", 2);
        map2.put("question", mQuestion2.getTextContent());
        if (selectSecondBean.getType() == 3) {
            map2.put("answer", mAnswer2.getmTextContent().replace("-", ""));
        } else {
            map2.put("answer", mAnswer2.getmTextContent());
        }
        JSONObject json2 = new JSONObject(map2);
        list.add(json2);
        treeMap.put("familyMemberPasswordVOS", list);
        treeMap.put("familyId", selfMemberBean.getFamilyId());
        treeMap.put("familyMemberId", selfMemberBean.getMemberId());
        treeMap.put("userId", KidsUser.USER_USERID);
        treeMap.put("role", selfMemberBean.getRole());
        treeMap.put("phone", mInputPhone.getText().toString());
        treeMap.put("inviteType", 2);
        treeMap.put("babyName", babyName);
        //被邀请人的角色
        if (who.equals(Key.remark[0])) {
            treeMap.put("invitedRole", 1);
        } else if (who.equals(Key.remark[1])) {
            treeMap.put("invitedRole", 2);
        } else if (who.equals(Key.remark[2])) {
            treeMap.put("invitedRole", 3);
        } else if (who.equals(Key.remark[3])) {
            treeMap.put("invitedRole", 5);
        } else if (who.equals(Key.remark[4])) {
            treeMap.put("invitedRole", 4);
        } else if (who.equals(Key.remark[5])) {
            treeMap.put("invitedRole", 6);
        }
        JSONObject json = new JSONObject(treeMap);
        String params = RequestParams.requestWithParamsWithUserId(json);
        PLog.i(TAG, "sendInvite");
        showLoading();
        InviteTask.getInstance().sendInviteMember(params, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
                // On success the returned DataBean supplies the message text and share content.
                inviteWayPop.dismiss();
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) data;
                // "短信" opens the system SMS flow to the entered number with the server text. "微信"
                // shares through ShareUtil, using the first icon of the returned list, and a toast
                // reports the share outcome.
                if (way.equals("短信")) {
                    InviteUtils.systemMessage(mContext, mInputPhone.getText().toString(),
                            dataBean.getText());
                } else if (way.equals("微信")) {
                    ShareUtil.getInstance().share2WeCheatFriend(mContext, dataBean.getContent_weChat(),
                            "加入我的家庭就能看到宝宝所有的成长瞬间啦", dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat(), new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    AppToast.getInstance().show("分享成功");

                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    Log.d(TAG, "onError: " + throwable.getMessage());
                                    AppToast.getInstance().show("分享失败");

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    AppToast.getInstance().show("分享取消");

                                }
                            });
                }
            }

            @Override
            public void inviteFailed(int code) {
                // On failure only the loading indicator is hidden; the popups and entered data
                // stay as they are.
                dismissLoading();
            }
        });
    }

    /**
     * Cancels the invitation in inviteData, sending its id, invited user and invited member ids
     * with type 2. It is reachable only from the mode 1 button, and both callbacks do no more than
     * hide the loading indicator.
     */
    private void cancelInvite() {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("id", inviteData.getInviteInfo().getId());
        map.put("invitedUserId", inviteData.getInviteInfo().getInvitedUserId());
        map.put("invitedFamilyMemberId", inviteData.getInviteInfo().getInvitedFamilyMemberId());
        map.put("type", 2);
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        PLog.i(TAG, "params=" + params);
        showLoading();
        InviteTask.getInstance().cancelInviteMember(inviteData.getInviteInfo().getInvitedFamilyMemberId(), params, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
            }

            @Override
            public void inviteFailed(int code) {
                dismissLoading();
            }
        });
    }

    /**
     * Resends the invitation in inviteData by its id, role name, type and family. The SMS
     * recipient is read from mInputPhone, which initViewData filled from the stored invitation.
     * Unlike sendInvite, the share here has no result listener and no popup is dismissed.
     */
    private void inviteRepeat(final String way) {
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("babyName", babyName);
        map.put("inviteId", inviteData.getInviteInfo().getId());
        map.put("invitedRoleName", inviteData.getInviteInfo().getRoleName());
        map.put("inviteType", inviteData.getInviteInfo().getType());
        map.put("familyId", inviteData.getInviteInfo().getFamilyId());
        JSONObject json = new JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(json);
        showLoading();
        InviteTask.getInstance().repeatInvite(params, new InviteTask.InviteListener() {
            @Override
            public void inviteSuccess(Object data) {
                dismissLoading();
                InviteSuccessBean.DataBean dataBean = (InviteSuccessBean.DataBean) data;
                if (way.equals("短信")) {
                    InviteUtils.systemMessage(mContext, mInputPhone.getText().toString(),
                            dataBean.getText());
                } else if (way.equals("微信")) {
                    ShareUtil.getInstance().share2WeCheatFriend(mContext, dataBean.getContent_weChat(),
                            "加入我的家庭就能看到宝宝所有的成长瞬间啦", dataBean.getIconList_weChat().get(0), dataBean.getUrl_weChat());
                }
            }

            @Override
            public void inviteFailed(int code) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the buttons of the popups built at runtime; each popup wires its buttons to this
        // method when it opens.
        switch (view.getId()) {
            // Both question popups use the same cancel id, so either popup's cancel dismisses
            // whichever of the two exist.
            case R.id.question_recycler_cancel:
                if (questionPop != null) {
                    questionPop.dismiss();
                }
                if (questionPop2 != null) {
                    questionPop2.dismiss();
                }
                break;
            case R.id.invite_recycler_cancel:
                anwserPop.dismiss();
                break;
            case R.id.send_invite_pop_msg:
                inviteWayPop.dismiss();
                // A repeated invitation goes through inviteRepeat with no statistic; a first
                // invitation goes through sendInvite and posts a click statistic for its way.
                if (isRepeatInvite) {
                    inviteRepeat("短信");
                } else {
                    sendInvite("短信");
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P61_L1_F02");
                }
                break;
            case R.id.send_invite_pop_weixin:
                inviteWayPop.dismiss();
                if (isRepeatInvite) {
                    inviteRepeat("微信");
                } else {
                    sendInvite("微信");
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M14_P61_L1_F03");
                }
                break;
            case R.id.send_invite_pop_cancel:
                inviteWayPop.dismiss();
                break;
        }
    }

    /**
     * Shared watcher whose resId is either the phone field's view id or the plain key 1 or 2 for
     * the question labels.
     */
    class MyTextWatcher implements TextWatcher {
        private int resId;

        public MyTextWatcher(int resId) {
            this.resId = resId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (resId) {
                case R.id.send_invite_input_phone:
                    // The phone counts as valid only at exactly 11 characters that pass
                    // PhoneUtil.isMobileNum. A valid number hides the error hint and starts the
                    // registration check, an invalid one shows the hint, and any other length
                    // clears hasPhone.
                    if (s.length() == 11) {
                        if (PhoneUtil.isMobileNum(String.valueOf(s))) {
                            mCurrentPhone.setVisibility(View.GONE);
                            hasPhone = true;
                            checkPhone(String.valueOf(s));
                        } else {
                            mCurrentPhone.setVisibility(View.VISIBLE);
                            hasPhone = false;
                        }
                    } else {
                        hasPhone = false;
                    }
                    //仅仅用于当用户手机号小于11位时，对发送邀请按钮的限制，手机号大于11位时不能输入
                    if (s.length() > 11) {
                        s.delete(11, s.length());
                    }
                    break;
                case 1:
                    // A question counts as chosen once its label no longer reads the "请选择问题"
                    // prompt.
                    hasQuestion1 = !s.toString().equals("请选择问题");
                    break;
                case 2:
                    hasQuestion2 = !s.toString().equals("请选择问题");
                    break;
            }
            // Runs after every change, so the button state always follows the latest flags.
            checkSend();
        }
    }


    /**
     * The send button is styled as active and made clickable only when the phone and both
     * questions and both answers are present; otherwise it uses the disabled style and is not
     * clickable.
     */
    private void checkSend() {
        if (hasPhone && hasQuestion1 && hasQuestion2 && answer1Has && answew2Has) {
            mSend.setBackgroundResource(R.drawable.personal_shape_dialog_confirm);
            mSend.setClickable(true);
        } else {
            mSend.setBackgroundResource(R.drawable.shape_no_invite);
            mSend.setClickable(false);
        }

    }

    /**
     * Fills the mode 1 screen from the stored invitation. The phone is set if present, and
     * questions and answers are filled only when at least two password entries exist, skipping any
     * null field. Nothing happens if inviteInfo is null.
     */
    private void initViewData() {
        InviteTypeBean.DataBean.InviteInfoBean inviteInfo = inviteData.getInviteInfo();
        if (inviteInfo != null) {
            if (inviteInfo.getPhone() != null) {
                mInputPhone.setText(inviteInfo.getPhone());
            }
            if (inviteData.getMemberPassword() != null && inviteData.getMemberPassword().size() > 1) {
                List<InviteTypeBean.DataBean.MemberPasswordBean> memberPassword = inviteData.getMemberPassword();
                if (memberPassword.get(0).getQuestion() != null) {
                    mQuestion1.setQuestionText(memberPassword.get(0).getQuestion());
                }
                if (memberPassword.get(1).getQuestion() != null) {
                    mQuestion2.setQuestionText(memberPassword.get(1).getQuestion());
                }
                if (memberPassword.get(0).getAnswer() != null) {
                    mAnswer1.setAnswerText(memberPassword.get(0).getAnswer());
                }
                if (memberPassword.get(1).getAnswer() != null) {
                    mAnswer2.setAnswerText(memberPassword.get(1).getAnswer());
                }
            }
        }
    }

    @Override
    public void onUpdate(int type, Object param) {
        // Type 4 from FamilyManager closes the hosting activity; any other update type is ignored.
        switch (type) {
            case 4:
                ((BaseActivity) mContext).exitFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onBaseCreateView, so FamilyManager stops calling a
        // fragment that has been destroyed.
        FamilyManager.getInstance().removeUpdateListener(this);
    }
}
