/*
 * Runs a comment input bar at the bottom of an activity that switches between the soft keyboard
 * and an emoji panel. The constructor runs config, views, data and listeners in that order,
 * because the listeners and the layout math use the views and sizes loaded before them. A
 * global-layout listener calls refreshLayout on each layout pass. refreshLayout reads the line
 * view's position to decide whether the keyboard is open, then moves the bar above the keyboard,
 * above the emoji panel, or to the bottom of the screen. The flags isShowKeyBoard and isShowEmoji
 * are shared by the click handlers and refreshLayout.
 */
package com.elnenor.kidscamera.main.manager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.utils.emoji.EmojiInfo;
import com.elnenor.kidscamera.main.utils.emoji.EmojiParser;
import com.elnenor.kidscamera.main.view.BlockEditText;
import com.elnenor.kidscamera.main.view.TimeEditView;
import com.elnenor.kidscamera.utils.KeyboardUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.AlphaImageView;

/**
 * 评论回复键盘管理类
 */
public class MyInputManager {
    protected Activity mActivity;
    private static final String TAG = "MyInputManager";

    /**
     * One reusable delete key-down event, passed to the edit text when the emoji panel's delete
     * button is pressed.
     */
    protected final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    //用于获取屏幕流海高度
    protected int statusHeight;
    //用于记录底部键盘线的位置
    protected int keyBoradTop;
    //键盘游标高度
    protected int inputHight, emojiHight;
    //键盘弹出??
    protected boolean isShowKeyBoard = false;
    //表情弹出??
    protected boolean isShowEmoji = false;
    //active监听
    protected ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    //用于键盘和表情切换过程中的动画，表情或是键盘在滑动的时候最的底部的值
    protected int markKeyBoard;
    /**
     * markKeyBoard and markEmoji hold the last top position computed for the keyboard layout and
     * the emoji layout. Zero means unset, and refreshLayout clears one when it switches to the
     * other.
     */
    protected int markEmoji;

    protected FrameLayout mFlInputArea;
    protected View mVLine;
    protected CircleImageView mIvHead;
    protected BlockEditText mBet;
    protected TextView mTvSend;
    protected AlphaImageView mIvEmoji;
    protected TimeEditView mTevEmoji;
    protected EmojiParser mEmojiParser;

    /**
     *  点击发送的回调
     */
    protected InputListener inputListener;

    /**
     * The order matters: initView must run before initListener attaches handlers to the views, and
     * initDate must set the sizes before any layout pass calls refreshLayout.
     */
    protected MyInputManager(Activity mainActivity) {
        this.mActivity = mainActivity;
        initConifg();
        initView();
        initDate();
        initListener();
    }

    /**
     * Pixel sizes read from dimension resources; refreshLayout and dismiss subtract inputHight,
     * emojiHight and statusHeight from screen positions to place the bar.
     */
    protected void initDate() {
        statusHeight = ScreenUtils.getStatusHeight(mActivity);
        inputHight = (int) (mActivity.getResources().getDimension(R.dimen.x120));
        emojiHight = (int) (mActivity.getResources().getDimension(R.dimen.x511));
    }

    /**
     * ADJUST_RESIZE makes the window resize when the soft keyboard opens. That resize moves the
     * line view and triggers the layout passes that refreshLayout relies on.
     */
    protected void initConifg() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mEmojiParser = new EmojiParser(mActivity);
    }

    protected void initView() {
        mFlInputArea = (FrameLayout) mActivity.findViewById(R.id.fl_input);
        mVLine = mActivity.findViewById(R.id.line_input);
        mIvHead = (CircleImageView) mActivity.findViewById(R.id.iv_head_input);
        mBet = (BlockEditText) mActivity.findViewById(R.id.et_input);
        mTvSend = (TextView) mActivity.findViewById(R.id.tv_send_input);
        mIvEmoji = (AlphaImageView) mActivity.findViewById(R.id.iv_emoji_input);
        mTevEmoji = (TimeEditView) mActivity.findViewById(R.id.tev_emoji);
    }

    /**
     * Measures how far the line view sits above the bottom of the display. For example, with a
     * 2000 px display, the line at y=1200 and 2 px tall, the gap is 802, which counts as keyboard
     * open. With the line at y=1998, the gap is 4, which counts as closed. must forces a recompute
     * even when the line has not moved.
     */
    protected void refreshLayout(boolean must) {
        //判断键盘高度
        int[] location = new int[2];
        mVLine.getLocationInWindow(location);
        int thiskeyBoardTop = location[1];
        int newkeyBorad = (getBottomLine() - thiskeyBoardTop + mVLine.getHeight());
        // Skips the layout work while the line is where it was on the last pass. The emoji button
        // passes must=true so that the panel is still placed in that case.
        if (thiskeyBoardTop == keyBoradTop && !must) {//需判断键盘和表情等可能的情况
            return;
        }
        keyBoradTop = thiskeyBoardTop;
        // A gap over 300 px is taken to mean the soft keyboard is open.
        if (newkeyBorad > 300) {
            PLog.e(TAG, "打开键盘 ");
            isShowKeyBoard = true;
            isShowEmoji = false;
            setEmojiIcon(isShowEmoji);
            //打开键盘
            int keyboardLine = keyBoradTop - inputHight - statusHeight;
            //如果有表情被点开
            if (markEmoji != 0) {
                // When switching from the emoji layout, the offset between the old and new
                // positions goes to doAnim. markEmoji is cleared so that offset is used only once.
                int x = markEmoji;
                markEmoji = 0;
                doAnim(x - keyboardLine);
            }
            markKeyBoard = keyboardLine;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlInputArea.getLayoutParams();
            layoutParams.topMargin = (int) mVaMoveAdjust + keyboardLine;
            mFlInputArea.setLayoutParams(layoutParams);
        } else {
            PLog.e(TAG, "关闭键盘 ");
            isShowKeyBoard = false;
            if (isShowEmoji) {
                // Places the bar above the emoji panel, and then the panel directly under the bar
                // at inputHight below it. For example, 2000 - 511 - 120 - 60 = 1309 for the bar
                // and 1429 for the panel.
                int emojiLine = getBottomLine() - emojiHight - inputHight - statusHeight;
                if (markKeyBoard != 0) {
                    int x = markKeyBoard;
                    markKeyBoard = 0;
                    doAnim(x - emojiLine);
                }
                markEmoji = emojiLine;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlInputArea.getLayoutParams();
                layoutParams.topMargin = (int) mVaMoveAdjust + emojiLine;
                mFlInputArea.setLayoutParams(layoutParams);
                layoutParams = (RelativeLayout.LayoutParams) mTevEmoji.getLayoutParams();
                layoutParams.topMargin = (int) (inputHight + emojiLine + mVaMoveAdjust);
                mTevEmoji.setLayoutParams(layoutParams);
            } else {
                //隐藏
                Point size = new Point();
                // Neither the keyboard nor emoji is open, so the bar is moved to display height
                // minus bar and status height, for example 2000 - 120 - 60 = 1820.
                mActivity.getWindowManager().getDefaultDisplay().getSize(size);
                int bottomLine = (size.y - inputHight - statusHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlInputArea.getLayoutParams();
                layoutParams.topMargin = bottomLine;
                mFlInputArea.setLayoutParams(layoutParams);
            }
        }
    }

    protected void initListener() {
        // The listener is stored in a field so that detory can remove this same instance from the
        // view tree observer.
        onGlobalLayoutListener = () -> refreshLayout(false);
        View decorView = mActivity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mBet.setMyClickListener(new BlockEditText.MyClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the edit text opens the keyboard only if the flag says it is not already
                // shown.
                if (isShowKeyBoard == false) {
                    isShowKeyBoard = true;
                    showKeyBoard();
                }
            }
        });
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed text, which may be empty. dismiss runs only when a listener is
                // set, so without one the bar stays open and keeps its text.
                String content = mBet.getText().toString().trim();
                if (inputListener != null) {
                    inputListener.onSend(content);
                    dismiss();
                }
            }
        });
        mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. If nothing is open, the panel is shown and the layout is forced. If
                // the keyboard is open, it swaps to the emoji panel. If emoji is already open, it
                // goes back to the keyboard.
                if (isShowKeyBoard != true && isShowEmoji != true) {
                    isShowEmoji = true;
                    isShowKeyBoard = false;
                    setEmojiIcon(isShowEmoji);
                    mTevEmoji.setVisibility(View.VISIBLE);
                    refreshLayout(true);
                } else if (isShowKeyBoard == true) {
                    isShowEmoji = true;
                    setEmojiIcon(isShowEmoji);
                    showEmoji();
                } else {
                    showKeyBoard();
                }
            }
        });
        mTevEmoji.setOnTimeEmojiChooseListener(new TimeEditView.OnTimeEmojiChooseListener() {
            @Override
            public void onChoose(EmojiInfo emojiBody) {
                // Rebuilds the text with the emoji inserted at the caret, then moves the caret
                // forward by the length of the emoji's resource name.
                Editable text = mBet.getText();
                int pos = mBet.getSelectionEnd();
                mBet.setText(text.subSequence(0, pos) + mEmojiParser.replaceEmoji(emojiBody.resName, R.dimen.x50).toString() + text.subSequence(pos, text.length()));
                mBet.setSelection(emojiBody.resName.length() + pos);
            }

            @Override
            public void onDelete() {
                String msg = mBet.getText().toString();
                // The delete key event is sent only when there is text, so pressing delete on an
                // empty field does nothing.
                if (msg != null && msg.length() > 0) {
                    mBet.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                }
            }
        });
    }


    /**
     * Shows the panel and then hides the keyboard. The layout pass that follows reaches
     * refreshLayout's closed-keyboard branch, where isShowEmoji decides where the bar and panel
     * go.
     */
    protected void showEmoji() {
        mTevEmoji.setVisibility(View.VISIBLE);
        KeyboardUtil.hideSoftInput(mActivity, mBet);
    }


    /**
     * Shows the keyboard and hides the panel. refreshLayout then sees the line move and places the
     * bar above the keyboard.
     */
    protected void showKeyBoard() {
        KeyboardUtil.showSoftInput(mActivity, mBet);
        mTevEmoji.setVisibility(View.GONE);
    }

    /**
     * 通过获取屏幕的高度两判断底部位置
     */
    protected int getBottomLine() {
        Point size = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    private int mVaMoveVaule;
    private int mVaMoveAdjust;
    private ValueAnimator mVaMove;

    protected void doAnim(int value) {
    }

    /**
     * Setting a hint also clears any typed text.
     */
    public void setHint(String hint) {
        if (mBet != null) {
            mBet.setText("");
            mBet.setHint(hint);
        }
    }

    /**
     * Resets both flags and the icon, hides the panel and keyboard, restores the default hint with
     * empty text, and moves the bar to the same bottom position used by refreshLayout's hidden
     * branch.
     */
    public void dismiss() {
        isShowKeyBoard = false;
        isShowEmoji = false;
        setEmojiIcon(isShowEmoji);
        mBet.clearFocus();
        mTevEmoji.setVisibility(View.GONE);
        KeyBoardUtils.closeKeyboard(mActivity);
        if (mBet != null) {
            mBet.setHint("请输入评论内容");
            mBet.setText("");
        }
        //隐藏
        Point size = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(size);
        int bottomLine = (size.y - inputHight - statusHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlInputArea.getLayoutParams();
        layoutParams.topMargin = bottomLine;
        mFlInputArea.setLayoutParams(layoutParams);
    }

    /**
     * Opens the keyboard, makes the input area visible and focuses the edit text. The keyboard's
     * layout pass then sets the flags through refreshLayout.
     */
    public void show() {
        isShowKeyBoard = true;
        isShowKeyBoard = false;
        showKeyBoard();
        mFlInputArea.setVisibility(View.VISIBLE);
        mBet.requestFocus();
    }

    /**
     * Unregisters the layout listener and drops the activity. A second call does nothing, and
     * methods that read mActivity must not be called afterwards.
     */
    public void detory() {
        if (mActivity != null) {
            View decorView = mActivity.getWindow().getDecorView();
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            mActivity = null;
        }

    }

    /**
     * A null or empty icon URL shows the default head drawable; otherwise Glide loads the URL into
     * the head view.
     */
    public void setHeadIcon(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(mActivity).load(icon).into(mIvHead);
        } else {
            mIvHead.setImageResource(R.drawable.main_head_icon_default);
        }
    }

    public void setListener(InputListener listener) {
        this.inputListener = listener;
    }

    /**
     * Shows the checked emoji drawable while the panel is open and the unchecked one otherwise.
     */
    public void setEmojiIcon(boolean isOpen) {
        mIvEmoji.setImageResource(isOpen ? R.drawable.main_emoji_checked : R.drawable.main_emoji_un_checked);
    }

    /**
     * Receives the trimmed text from the send button.
     */
    public interface InputListener {
        void onSend(String content);
    }
}
