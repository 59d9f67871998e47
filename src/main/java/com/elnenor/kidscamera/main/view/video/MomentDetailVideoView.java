/*
 * A video view for the moment detail page that sets screen scale mode 0 once at construction and
 * returns false from the base player view's network check.
 */
package com.elnenor.kidscamera.main.view.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Description：瞬间详情页播放视图
 */
public class MomentDetailVideoView extends IjkVideoView {
    public MomentDetailVideoView(@NonNull Context context) {
        this(context,null);
    }

    public MomentDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the scale is set however the view is built or
     * inflated.
     */
    public MomentDetailVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScreenScale(0);
    }

    @Override
    protected boolean checkNetwork() {
        return false;
    }
}
