/*
 * Setters for a tab strip whose state lives in the inherited fields of AbsTouchTabView. Most
 * setters store a value in an inherited field and then apply it to the Tab views already in
 * tabList, or request a layout. The tab at currentPostion gets the highlight colour and every
 * other tab the normal colour. ShadowLayer only carries the four values that
 * TextView.setShadowLayer expects.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

public class TouchTabView extends AbsTouchTabView
{
    public TouchTabView(Context context)
    {
        super(context);
    }

    public TouchTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TouchTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setHighLightColor(int hightLightColor)
    {
        this.hightLightColor = hightLightColor;
        // Only the selected tab is recoloured; the size check keeps get() in range, so with 3 tabs
        // and currentPostion 3 nothing is changed.
        if (tabList != null && tabList.size() > super.currentPostion)
            tabList.get(super.currentPostion).textView.setTextColor(hightLightColor);
    }

    public void setNormalColor(int normalColor)
    {
        this.normalColor = normalColor;
        for (int i = 0; i < tabList.size(); i++)
        {
            // The selected tab is skipped so it keeps the highlight colour.
            if (i != super.currentPostion)
            {
                tabList.get(i).textView.setTextColor(normalColor);
            }
        }
    }

    public void setShadowLayer(ShadowLayer shadowLayer)
    {
        // The shadow is not kept in a field, so only tabs in tabList at the time of this call
        // receive it.
        for (int i = 0; i < tabList.size(); i++)
        {
            tabList.get(i).textView.setShadowLayer(shadowLayer.getRadius(), shadowLayer.getDx(), shadowLayer.getDy(), shadowLayer.getColor());
        }
    }

    public void setSpace(int space)
    {
        this.space = space;
        // Runs after the field is set so countNormalLeft() reads the new spacing.
        countNormalLeft();
    }

    public void setPointSize(int pointSize)
    {
        this.pointSize = pointSize;
        // A new layout pass is requested so the new point size is used when the view is next
        // measured and laid out.
        requestLayout();
    }

    public void setPointImageResource(@DrawableRes int mCursorId)
    {
        this.mIvPoint.setImageResource(mCursorId);
    }

    public void setPointImageBitmap(Bitmap bm)
    {
        this.mIvPoint.setImageBitmap(bm);
    }

    public void setTab(String[] text)
    {
        // Passes the current position as the selected one, so replacing the labels keeps the same
        // index selected.
        super.setTab(text, currentPostion);
    }

    @Override
    public void setTab(String[] text, int normalPosition)
    {
        super.setTab(text, normalPosition);
    }

    public void setListener(TabListener tabListener)
    {
        this.tabListener = tabListener;
    }

    public void setTextSize(float size)
    {
        this.textSize = size;
        for(Tab tab : tabList)
        {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so size is in pixels; each tab's width is then
            // measured again because the text width has changed.
            tab.textView.setTextSize(0, textSize);
            tab.measureWidth();
        }
    }

    /**
     * Immutable holder; radius, dx, dy and color are passed in that order to
     * TextView.setShadowLayer.
     */
    public static class ShadowLayer
    {
        private float radius;
        private float dx;
        private float dy;
        private int color;

        public ShadowLayer(float radius, float dx, float dy, int color)
        {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }

        public float getRadius()
        {
            return radius;
        }

        public float getDx()
        {
            return dx;
        }

        public float getDy()
        {
            return dy;
        }

        public int getColor()
        {
            return color;
        }

    }
}
