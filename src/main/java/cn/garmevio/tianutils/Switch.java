/*
 * A two-state toggle widget draws a track drawable with a sliding thumb at the right edge of its
 * area, and the user can tap it or drag the thumb. onMeasure sizes the switch from the track and
 * thumb drawables. onLayout stores the track rectangle in trackLeft/Top/Right/Bottom and snaps
 * thumbPosition to the checked end. onDraw paints the track, then the thumb clipped to the track's
 * inner area. onTouchEvent moves through idle, down and scrolling states, slides thumbPosition
 * during a drag, and commits by fling velocity or thumb position through setCheckedFromUser, while
 * setChecked swaps trackDrawable between the on and off images and reports changes with the
 * fromUser flag.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

public class Switch extends CompoundButton
{
    /**
     * Returns the desired size unless the spec mode is EXACTLY, in which case the spec's size
     * wins. AT_MOST and UNSPECIFIED both keep specSize, so an AT_MOST limit does not clamp it:
     * specSize 120 with EXACTLY 200 gives 200, and with AT_MOST 100 gives 120.
     */
    public static int GetMeasureSize(int specSize, int measureSpec)
    {
        int result = specSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int measureSize = View.MeasureSpec.getSize(measureSpec);
        switch(specMode)
        {
            case View.MeasureSpec.UNSPECIFIED: //无限制
            {
                break;
            }
            case View.MeasureSpec.AT_MOST: //大小可变
            {
                break;
            }
            case View.MeasureSpec.EXACTLY: //精确值　
            {
                result = measureSize;
                break;
            }
        }
        return result;
    }


    /**
     * Interface definition for a callback to be invoked when the checked state
     * of a compound button changed.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         * @param fromUser   Whether the change was made by the user.
         */
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, boolean fromUser);
    }


    /**
     * The on and off track images; trackDrawable below is the one currently measured and drawn,
     * chosen from these two or set directly through setTrackDrawable.
     */
    private Drawable trackOffDrawable;
    private Drawable trackOnDrawable;
    private Drawable trackDrawable;
    private Drawable thumbDrawable;
    /**
     * Added on both sides of the thumb's intrinsic width when onMeasure computes thumbWidth.
     */
    private int thumbTextPadding;
    private int switchMinWidth;
    private int switchPadding;
    /**
     * True only inside setCheckedFromUser and toggle; setChecked hands it to the listener so user
     * changes can be told apart from programmatic ones.
     */
    private boolean fromUser;
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Density-scaled slop in pixels; it enlarges the thumb's hit box and is the distance a press
     * must travel before a drag begins.
     */
    private int touchSlop;
    private int minFlingVelocity;
    /**
     * Thumb offset in pixels from the track's inner left edge, from 0 (off) up to
     * getThumbScrollRange() (on).
     */
    private float thumbPosition;
    private int touchState;
    private static final int TOUCH_STATE_IDLE = 0; //空状态
    private static final int TOUCH_STATE_DOWN = 1; //down后没滑动时
    private static final int TOUCH_STATE_SCROLLING = 2; //滑动时
    /**
     * Last applied touch point; while scrolling, downX advances after each applied step, so each
     * move adds only its own delta.
     */
    private float downX, downY;
    /**
     * Fed every touch event so a fling speed is available at ACTION_UP; ClearAll recycles it.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Scratch rect reused by every getPadding call in drawing and touch handling, so its contents
     * are only valid right after the call that filled it.
     */
    private final Rect paddingRect = new Rect();

    /**
     * Set in onMeasure; switchWidth excludes the view's horizontal padding.
     */
    private int switchHeight;
    private int switchWidth;
    /**
     * Includes thumbTextPadding on both sides.
     */
    private int thumbWidth; // width of the switch knob

    /**
     * Every constructor runs init after super so the touch configuration and initial track are
     * ready.
     */
    public Switch(Context context) {
        super(context);
        init();
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Raises fromUser around setChecked so the listener sees true, then lowers it so later
     * programmatic calls report false.
     */
    private void setCheckedFromUser(boolean checked) {
        fromUser = true;
        setChecked(checked);
        fromUser = false;
    }

    /**
     * getThumbScrollRange()/2 is integer division: with a range of 61 the middle is 30, so a
     * position of 30.0 counts as past middle.
     */
    private boolean isThumbPastMiddle() {
        return thumbPosition >= getThumbScrollRange() / 2;
    }

    /**
     * Thumb travel is switch width minus thumb width minus the track's left and right padding,
     * e.g. 100 - 40 - 5 - 5 = 50. It is 0 with no track, and paddingRect is left holding the track
     * padding.
     */
    private int getThumbScrollRange() {
        if (trackDrawable == null) {
            return 0;
        }
        trackDrawable.getPadding(paddingRect);
        return switchWidth - thumbWidth - paddingRect.left - paddingRect.right;
    }

    /**
     * Snaps the thumb to an end: the full range when checked, 0 otherwise.
     */
    private void setThumbPosition(boolean isChecked) {
        thumbPosition = isChecked ? getThumbScrollRange() : 0;
    }

    /**
     * Returns the tracker to the system pool and nulls the field, so a second call does nothing.
     */
    public void ClearAll()
    {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] myDrawableState = getDrawableState();

        // Set the state of the Drawable
        // Drawable may be null when checked state is set from XML, from super constructor
        if (thumbDrawable != null)
            thumbDrawable.setState(myDrawableState);
        if (trackDrawable != null)
            trackDrawable.setState(myDrawableState);

        invalidate();
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Widens the left and right compound paddings by switchWidth, so any text the base class
        // lays out is inset by the switch width on both sides.
        return super.getCompoundPaddingLeft() + switchWidth;
    }

    @Override
    public int getCompoundPaddingRight() {
        return super.getCompoundPaddingRight() + switchWidth;
    }

    public int getSwitchMinWidth() {
        return switchMinWidth;
    }

    public int getSwitchPadding() {
        return switchPadding;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public int getThumbTextPadding() {
        return thumbTextPadding;
    }

    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    public Drawable getTrackOffDrawable() {
        return trackOffDrawable;
    }

    public Drawable getTrackOnDrawable() {
        return trackOnDrawable;
    }

    protected void init()
    {
        ViewConfiguration config = ViewConfiguration.get(getContext());
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        fromUser = false;
        refreshDrawableState();
        setChecked(isChecked());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Rect padding = paddingRect;
        final int switchLeft = trackLeft;
        final int switchTop = trackTop;
        final int switchRight = trackRight;
        final int switchBottom = trackBottom;

        // Picks the track by the live thumb position rather than the checked state, so the image
        // flips as soon as a drag crosses the middle.
        if (trackOnDrawable != null || trackOffDrawable != null) {
            trackDrawable = isThumbPastMiddle()?trackOnDrawable:trackOffDrawable;
        }

        // Falls back to whichever of the two images exists when the chosen one is null.
        if(trackDrawable == null)
        {
            trackDrawable = trackOnDrawable;
        }
        if(trackDrawable == null)
        {
            trackDrawable = trackOffDrawable;
        }
        // Re-applies the drawable state so a freshly chosen track shows pressed or checked
        // correctly.
        refreshDrawableState();
        trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);

        trackDrawable.draw(canvas);

        // save/restore bracket the clip so it only limits the thumb.
        canvas.save();

        trackDrawable.getPadding(padding);

        int switchInnerLeft = switchLeft + padding.left;

        // Set the thumb only when the view width has been finalized
        canvas.clipRect(switchInnerLeft, switchTop, switchRight - padding.right, switchBottom);

        // paddingRect now switches from track padding to thumb padding; switchInnerLeft already
        // captured what was needed from the track.
        thumbDrawable.getPadding(padding);
        // Rounds to the nearest pixel for non-negative positions: 12.6 becomes 13.
        int thumbPos = (int) (thumbPosition + 0.5f);
        // The thumb's padding extends its bounds beyond thumbWidth on each side. With trackLeft
        // 200 and track padding.left 4, the inner left is 204. With thumb padding 2 and 2,
        // thumbPos 13 and thumbWidth 40, the bounds run from 215 to 259.
        int thumbLeft = switchInnerLeft - padding.left + thumbPos;
        int thumbRight = switchInnerLeft + thumbPos + thumbWidth + padding.right;

        thumbDrawable.setBounds(thumbLeft, switchTop, thumbRight, switchBottom);
        thumbDrawable.draw(canvas);

        canvas.restore();
    }

    /**
     * Track rectangle in view coordinates, written by onLayout and read by onDraw and the touch
     * hit test.
     */
    private int trackLeft, trackRight, trackBottom, trackTop;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        setThumbPosition(isChecked());

        int width = getWidth();
        int height = getHeight();

        final int switchWidth = this.switchWidth;
        final int switchHeight = this.switchHeight;

        // The switch is right-aligned: its right edge sits at the right padding and its left edge
        // is switchWidth further in.
        final int switchRight = width - getPaddingRight();
        final int switchLeft = switchRight - switchWidth;

        int switchTop;
        int switchBottom;
        // Any vertical gravity other than CENTER_VERTICAL or BOTTOM falls to TOP. For
        // CENTER_VERTICAL with padding 10 and 10, height 100 and switchHeight 40: (10 + 100 -
        // 10)/2 - 20 gives top 30 and bottom 70.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            default:
            case Gravity.TOP:
                switchTop = getPaddingTop();
                switchBottom = switchTop + switchHeight;
                break;

            case Gravity.CENTER_VERTICAL:
                switchTop = (getPaddingTop() + height - getPaddingBottom()) / 2 - switchHeight / 2;
                switchBottom = switchTop + switchHeight;
                break;

            case Gravity.BOTTOM:
                switchBottom = height - getPaddingBottom();
                switchTop = switchBottom - switchHeight;
                break;
        }

        trackLeft = switchLeft;
        trackTop = switchTop;
        trackBottom = switchBottom;
        trackRight = switchRight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if(trackDrawable == null)
        {
            trackDrawable = isThumbPastMiddle()?trackOnDrawable:trackOffDrawable;
            if(trackDrawable == null)
            {
                trackDrawable = trackOnDrawable;
            }
            if(trackDrawable == null)
            {
                trackDrawable = trackOffDrawable;
            }
            refreshDrawableState();
        }
        thumbWidth = thumbDrawable.getIntrinsicWidth() + (thumbTextPadding * 2);
        switchWidth = trackDrawable.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight();
        switchWidth = GetMeasureSize(switchWidth, widthMeasureSpec);
        int measuredWidth = switchWidth;
        switchWidth -= getPaddingLeft() + getPaddingRight();

        switchHeight = Math.max(trackDrawable.getIntrinsicHeight(), thumbDrawable.getIntrinsicHeight());
        switchHeight = GetMeasureSize(switchHeight, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, switchHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;

        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            // A press starts tracking only when enabled and on the thumb, but super always
            // receives the down so normal click handling still works.
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                if(isEnabled())
                {
                    boolean hitThumb = false;
                    int thumbTop = 0;
                    int thumbLeft = 0;
                    int thumbRight = 0;
                    int thumbBottom = 0;

                    thumbDrawable.getPadding(paddingRect);

                    // thumb bounds, enlarged by the touch slop
                    thumbTop = trackTop - touchSlop;
                    // The hit box is the thumb plus slop on all sides, tested with strict
                    // comparisons. With trackLeft 200, thumbPos 0 and slop 8 the left edge is 192.
                    // With thumbWidth 40 and thumb padding 2 and 2 the right edge is 192 + 44 + 8
                    // = 244.
                    thumbLeft = trackLeft + (int) (thumbPosition + 0.5f) - touchSlop;
                    thumbRight = thumbLeft + thumbWidth + paddingRect.left + paddingRect.right + touchSlop;
                    thumbBottom = trackBottom + touchSlop;

                    hitThumb = x > thumbLeft && x < thumbRight && y > thumbTop && y < thumbBottom;
                    // A miss leaves touchState as it was, normally idle.
                    if (hitThumb) {
                        touchState = TOUCH_STATE_DOWN;
                        downX = x;
                        downY = y;
                    }
                }
                handled = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                switch (touchState) {
                    case TOUCH_STATE_IDLE:
                        handled = super.onTouchEvent(event);
                        break;
                    case TOUCH_STATE_DOWN: {
                        x = event.getX();
                        y = event.getY();
                        // Once the finger passes the slop on either axis, dragging starts and the
                        // parent is told not to intercept later events. The start point is reset
                        // to the current position so the thumb doesn't jump by the slop. This move
                        // is consumed without reaching super.
                        if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)
                        {
                            touchState = TOUCH_STATE_SCROLLING;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            downX = x;
                            downY = y;
                            return true;
                        }
                        handled = super.onTouchEvent(event);
                        break;
                    }
                    case TOUCH_STATE_SCROLLING: {
                        // Adds the x change to thumbPosition, clamped to [0, range]: range 50,
                        // position 45 and delta +10 give 50. downX only advances when the position
                        // changes, so after hitting an end the finger must come back past that
                        // point before the thumb moves again.
                        x = event.getX();
                        float newThumbPos = thumbPosition;
                        final float thumbScrollRange = getThumbScrollRange();
                        float deltaX = x - downX;
                        newThumbPos = Math.max(0, Math.min(newThumbPos + deltaX, thumbScrollRange));
                        if (newThumbPos != thumbPosition) {
                            thumbPosition = newThumbPos;
                            downX = x;
                            invalidate();
                        }
                        return true;
                    }
                    default:
                        handled = super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean commitChange;
                boolean newState;
                if (touchState == TOUCH_STATE_SCROLLING) {
                    touchState = TOUCH_STATE_IDLE;
                    // The change is kept only for a real up while the switch is still enabled; a
                    // cancel or a disable during the drag keeps the old state.
                    commitChange = event.getAction() == MotionEvent.ACTION_UP && isEnabled();
                    // Commit the change if the event is up and not canceled and the switch
                    // has not been disabled during the drag
                    final MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancelEvent); // clean up the state in super
                    cancelEvent.recycle();
                    if (commitChange) {
                        // Velocity is in pixels per second. Faster than minFlingVelocity decides
                        // by direction, so rightward means checked and -900 means unchecked;
                        // slower gestures decide by whether the thumb is past the middle.
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        if (Math.abs(xVelocity) > minFlingVelocity) {
                            newState = xVelocity > 0;
                        } else {
                            newState = isThumbPastMiddle();
                        }
                        setCheckedFromUser(newState);
                    } else {
                        // Re-applies the current state so the thumb snaps back to its end; the
                        // listener stays silent because the state is unchanged.
                        setCheckedFromUser(isChecked());
                    }
                    return true;
                } else {
                    // A gesture that never became a drag goes to super, so a tap reaches
                    // CompoundButton's click handling, which toggles through toggle() below.
                    touchState = TOUCH_STATE_IDLE;
                    velocityTracker.clear();
                    handled = super.onTouchEvent(event);
                }
                break;
            default:
                handled = super.onTouchEvent(event);
        }

        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        if (trackOnDrawable != null || trackOffDrawable != null) {
            trackDrawable = checked?trackOnDrawable:trackOffDrawable;
        }
        if(trackDrawable == null)
        {
            trackDrawable = trackOnDrawable;
        }
        if(trackDrawable == null)
        {
            trackDrawable = trackOffDrawable;
        }
        refreshDrawableState();
        if (isChecked() != checked && checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked, fromUser);
        }
        super.setChecked(checked);
        setThumbPosition(isChecked());
        invalidate();
    }

    /**
     * Overloads rather than overrides the base method, since the listener type differs. The empty
     * click listener makes the view clickable so taps reach the toggle path.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // do nothing
            }
        });
    }

    public void setSwitchMinWidth(int pixels) {
        switchMinWidth = pixels;
        requestLayout();
    }

    public void setSwitchPadding(int pixels) {
        switchPadding = pixels;
        requestLayout();
    }

    /**
     * Requests a new layout so onMeasure recomputes thumbWidth from the new drawable.
     */
    public void setThumbDrawable(Drawable thumb) {
        thumbDrawable = thumb;
        // Once drawable is assigned, invoke requestLayout().
        requestLayout();
    }

    public void setThumbResource(int resId) {
        setThumbDrawable(getContext().getResources().getDrawable(resId));
    }

    public void setThumbTextPadding(int pixels) {
        thumbTextPadding = pixels;
        requestLayout();
    }

    /**
     * Sets the current track directly; the next setChecked or onDraw replaces it with the on or
     * off image when either is set.
     */
    public void setTrackDrawable(Drawable track) {
        trackDrawable = track;
        // Once drawable is assigned, invoke requestLayout().
        requestLayout();
    }

    /**
     * Stores the off image and re-selects the current track by thumb position, with the same
     * fallbacks as onDraw.
     */
    public void setTrackOffDrawable(Drawable trackOffDrawable)
    {
        this.trackOffDrawable = trackOffDrawable;
        trackDrawable = isThumbPastMiddle()?this.trackOnDrawable:this.trackOffDrawable;
        if(trackDrawable == null)
        {
            trackDrawable = trackOnDrawable;
        }
        if(trackDrawable == null)
        {
            trackDrawable = this.trackOffDrawable;
        }
        requestLayout();
    }

    public void setTrackOffResource(int resId) {
        setTrackOffDrawable(getContext().getResources().getDrawable(resId));
    }

    /**
     * The on-image counterpart of setTrackOffDrawable.
     */
    public void setTrackOnDrawable(Drawable trackOnDrawable) {
        this.trackOnDrawable = trackOnDrawable;
        trackDrawable =  isThumbPastMiddle()?this.trackOnDrawable:trackOffDrawable;
        if(trackDrawable == null)
        {
            trackDrawable = this.trackOnDrawable;
        }
        if(trackDrawable == null)
        {
            trackDrawable = trackOffDrawable;
        }
        requestLayout();
    }

    public void setTrackOnResource(int resId) {
        setTrackOnDrawable(getContext().getResources().getDrawable(resId));
    }

    public void setTrackResource(int resId) {
        setTrackDrawable(getContext().getResources().getDrawable(resId));
    }

    /**
     * The base toggle calls setChecked(!isChecked()), so the listener sees fromUser true.
     */
    @Override
    public void toggle()
    {
        // toggle counts as a user change
        fromUser = true;
        super.toggle();
        fromUser = false;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (who == thumbDrawable) || (who == trackDrawable);
    }

}
