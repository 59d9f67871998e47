/*
 * A horizontal strip of text tabs with an indicator image fixed at the bottom centre, where the
 * tabs slide so that the selected one sits centred above the indicator. setTab builds one TextView
 * per label and sets each tab's left offset: every tab starts after the previous one's width plus
 * space, and the whole row is shifted so the current tab is centred. onMeasure repeats that
 * calculation once, on its first call, and onLayout places each TextView from the stored offsets.
 * Touch input is handled here: a horizontal drag past a threshold steps one tab, and a tap that
 * starts and ends on the same tab selects it. changePosition tells the listener, recolours the
 * tabs and animates the row, while blockChange holds off further changes; setTab must be called
 * before the first measure or layout, because both iterate tabList.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsTouchTabView extends RelativeLayout {
    private static final String TAG = "AbsTouchTabView";
    /**
     * 指示点
     */
    protected ImageView mIvPoint;
    /**
     * 切换监听
     */
    protected TabListener tabListener;
    /**
     * 标签间的距离
     */
    protected int space = 100;
    /**
     * 指示标签的距离
     */
    protected int pointSize = 10;
    /**
     * 当前所在位置
     */
    protected int currentPostion;
    /**
     * 标准颜色
     */
    protected int normalColor = 0xff999999;
    /**
     * 高亮颜色
     */
    protected int hightLightColor = 0xfffec934;
    /**
     * 文字大小
     */
    protected float textSize = 10;
    /**
     * 标签Tab
     */
    protected List<Tab> tabList;
    /**
     * 默认自己的长度
     */
    protected int frameWidth;
    /**
     * 默认自己的高度
     */
    protected int frameHeight;
    /**
     * 是否第一次测量
     */
    private boolean isFisrtMeasure;
    /**
     * 变换动画
     */
    private ValueAnimator mVaMove;
    /**
     * Left edge of the current tab when the animation starts, and the centred left it should
     * reach; the update listener interpolates between the two.
     */
    private int mVaMove_StartLeft;
    private int mVaMove_TargetLeft;
    /**
     * 不让人在切换的时候插队
     */
    protected boolean blockChange = false;

    public AbsTouchTabView(Context context) {
        super(context);
        init(context);
    }

    public AbsTouchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsTouchTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mIvPoint = new ImageView(context);
        mIvPoint.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvPoint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();

        // Runs only on the first measure, when frameWidth is first known; setTab may have centred
        // the row using a width of 0. Later measures keep the offsets, which the animation may be
        // changing.
        if (!isFisrtMeasure) {
            isFisrtMeasure = true;
            // 第一次测量，计算各个位置的整体位置
            for (int i = 0; i < tabList.size(); i++) {
                if (i == 0) {
                    tabList.get(0).left = 0;
                } else {
                    Tab lastTab = tabList.get(i - 1);
                    tabList.get(i).left = lastTab.left + lastTab.width + space;
                }
            }

            // 再次测量，调整位置到中间
            float left = tabList.get(currentPostion).left;
            float width = tabList.get(currentPostion).width;

            // Example: with frameWidth 400 and a current tab width of 40, normalLeft is 180; if
            // that tab's left is 140, trans is 40 and every tab moves 40 to the right.
            float normalLeft = (frameWidth - width) / 2f;
            float trans = normalLeft - left;
            for (Tab tab : tabList) {
                tab.left = (int) (tab.left + trans);
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is intercepted, so the child TextViews never receive touches and all input
        // goes through onTouchEvent.
        return true;
    }

    private int downClickPosition;// 按下获取的点所在的位置
    private boolean hasDown;// 是否已经按下了
    private boolean trackTouch;// 触摸可以改变了位置
    private int touchDistanceX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY(), offx, offy;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hasDown = true;
                trackTouch = true;
                touchDistanceX = 0;
                // Index of the tab under the finger at touch-down, or -1 if there is none; a tap
                // selects only if ACTION_UP lands on the same index.
                downClickPosition = getClickPosition((int) event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                if (trackTouch) {
                    // lastX and lastY are not set on ACTION_DOWN, so the first move after a reset
                    // only records the position and adds no distance.
                    if (lastX == -1 || lastY == -1) {
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        break;
                    }
                    offx = x - lastX;
                    offy = y - lastY;

                    touchDistanceX += offx;

                    // The threshold is one twentieth of the width, for example 20 px when the
                    // width is 400. Clearing trackTouch allows only one switch per gesture. A
                    // rightward drag (positive distance) moves to the previous tab.
                    if (Math.abs(touchDistanceX) > frameWidth / 20f) {// 不可以回去改变了
                        trackTouch = false;
                        if (hasDown) {// 按住滑动着需要改变
                            Log.e(TAG, "touchDistanceX: " + touchDistanceX);
                            if (touchDistanceX > 0 && currentPostion > 0) {
                                changePosition(currentPostion - 1);
                            } else if (touchDistanceX < 0 && currentPostion < tabList.size() - 1) {
                                changePosition(currentPostion + 1);
                            }
                        }
                    }

                    lastX = x;
                    lastY = y;
                }

                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if no drag already switched tabs, because a switch clears
                // trackTouch.
                if (trackTouch && hasDown) {
                    int clickPosition = getClickPosition((int) event.getX());
                    if (clickPosition != -1 && downClickPosition == clickPosition) {
                        if (clickPosition != currentPostion) {
                            changePosition(clickPosition);
                        }
                    }
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;
        }

        return true;
    }

    /**
     * Also called from changePosition, so a switch ends tracking of the current gesture.
     */
    private void resetTouch() {
        trackTouch = false;
        hasDown = false;
        touchDistanceX = 0;
        downClickPosition = -1;
        lastX = -1;
        lastY = -1;
    }

    int lastX = -1;
    int lastY = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 指示标签
        mIvPoint.layout((frameWidth - pointSize) / 2, frameHeight - pointSize, (frameWidth + pointSize) / 2, frameHeight);
        for (Tab tab : tabList) {
            tab.layout();
        }
    }

    /**
     * 设置当前位置
     */
    public void setPostion(int postion) {

        // Clamps the index into range: for example, 5 with 3 tabs becomes 2, any negative value
        // becomes 0, and an empty list gives 0.
        if (postion >= tabList.size()) {
            if (tabList.size() > 0) {
                postion = tabList.size() - 1;
            } else {
                postion = 0;
            }
        } else if (postion < 0) {
            postion = 0;
        }

        currentPostion = postion;
        for (Tab tab : tabList) {
            tab.refreshColor();
        }

        moveAnim();
    }


    /**
     * 添加Tab
     */
    public void setTab(String[] tabs, int normalPosition) {
        // An index at or beyond the number of labels falls back to 0.
        currentPostion = normalPosition >= tabs.length ? 0 : normalPosition;
        int index = 0;

        // Removes the previous TextViews so that repeated calls do not stack old tabs in the
        // layout.
        if (tabList != null) {
            for (Tab tab : tabList) {
                removeView(tab.textView);
            }
        }

        tabList = new ArrayList<>();
        for (String s : tabs) {
            TextView textView = new TextView(getContext());
            textView.setText(s);
            textView.setTextSize(textSize);
            textView.getPaint().setFakeBoldText(true);
            if (index == currentPostion) {
                textView.setTextColor(hightLightColor);
            } else {
                textView.setTextColor(normalColor);
            }
            Tab tab = new Tab(index, textView);
            tabList.add(tab);
            addView(textView);
            index++;
        }
        // Centring here uses the current frameWidth, which is 0 before the first measure;
        // onMeasure's first pass then recomputes the offsets.
        countNormalLeft();

    }

    protected void countNormalLeft() {
        // 第一次测量，计算各个位置的整体位置
        for (int i = 0; i < tabList.size(); i++) {
            if (i == 0) {
                tabList.get(0).left = 0;
            } else {
                Tab lastTab = tabList.get(i - 1);
                tabList.get(i).left = lastTab.left + lastTab.width + space;
            }
        }

        // 再次测量，调整位置到中间
        float left = tabList.get(currentPostion).left;
        float width = tabList.get(currentPostion).width;

        float normalLeft = (frameWidth - width) / 2f;
        float trans = normalLeft - left;
        for (Tab tab : tabList) {
            tab.left = (int) (tab.left + trans);
        }

        requestLayout();
    }

    public void changePosition(int newposition) {
        if (!blockChange) {
            // The flag is set before the listener runs, so any changePosition call made from
            // inside the listener is ignored.
            blockChange = true;
            resetTouch();
            if (tabListener != null) {
                // The listener receives the old and new indices before currentPostion is updated.
                tabListener.onTabChanged(currentPostion, newposition);
            }
            setPostion(newposition);
        }

    }

    /**
     * Tab 监听
     */
    public interface TabListener {
        /**
         * Tab 切换
         */
        void onTabChanged(int source, int dest);
    }

    /**
     * 移动动画
     */
    private void moveAnim() {

        // A single animator is created lazily and reused for every move; a run already in progress
        // is cancelled before restarting.
        if (mVaMove != null) {
            if (mVaMove.isRunning()) {
                mVaMove.cancel();
            }
        } else {
            mVaMove = ValueAnimator.ofFloat(0, 1f);
            mVaMove.setDuration(300);
            mVaMove.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    blockChange = false;
                }
            });
            mVaMove.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();

                    // Each frame shifts every tab by the same amount, so their spacing is kept.
                    // Example: start 220, target 180, fraction 0.5 gives shouldLeft 200; if the
                    // tab is at 210, all tabs move by -10.
                    int currentLeft = tabList.get(currentPostion).left;

                    // 算现在应该到哪里
                    int shouldLeft = (int) (mVaMove_StartLeft + (mVaMove_TargetLeft - mVaMove_StartLeft) * fraction);
                    int thisTrans = shouldLeft - currentLeft;
                    // 移动
                    for (Tab tab : tabList) {
                        tab.left = tab.left + thisTrans;
                    }

                    requestLayout();
                }
            });
        }

        // The start is read from the tab's present left, so an interrupted move continues from
        // wherever the row currently is.
        mVaMove_StartLeft = tabList.get(currentPostion).left;
        mVaMove_TargetLeft = (frameWidth - tabList.get(currentPostion).width) / 2;
        mVaMove.start();
    }

    /**
     * 获取点击的位置
     */
    private int getClickPosition(int x) {
        // The first match wins. Hit areas reach space past each side of a tab, so neighbours
        // overlap: with A at 0 and width 50, and B at 150, A covers [-100,150) and B starts at 50,
        // so [50,150) goes to A.
        for (int i = 0; i < tabList.size(); i++) {
            Tab tab = tabList.get(i);
            if (tab.isInArea(x)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 标签
     */
    protected class Tab {
        int position;
        int left;
        int width;
        TextView textView;

        public Tab(int postion, TextView textView) {
            this.position = postion;
            this.textView = textView;
            measureWidth();
        }

        /**
         * 测量宽度
         */
        public void measureWidth() {

            // UNSPECIFIED lets the TextView size itself to its text, but the stored width comes
            // from the paint's text measurement, without padding.
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            textView.measure(spec, spec);
            TextPaint textPaint = textView.getPaint();
            width = (int) textPaint.measureText(textView.getText().toString());
        }

        /**
         * 布局
         */
        public void layout() {
            // Each tab stops pointSize above the bottom, leaving that strip for the indicator.
            textView.layout(left, 0, left + width, frameHeight - pointSize);
        }

        /**
         * 刷新颜色
         */
        public void refreshColor() {
            // position is the index that setTab assigned, so it is compared directly with
            // currentPostion.
            if (position == currentPostion) {
                textView.setTextColor(hightLightColor);
            } else {
                textView.setTextColor(normalColor);
            }
        }

        /**
         * 是否在区域类了
         */
        public boolean isInArea(int x) {
            return x >= left - space && x < left + width + space;
        }
    }
}
