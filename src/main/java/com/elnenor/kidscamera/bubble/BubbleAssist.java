package com.elnenor.kidscamera.bubble;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CameraParams;

import frame.config.BaseAppConfig;

/**
 * 新功能引导气泡：每个气泡只显示一次（显示过的记在BaseAppConfig里），点一下或触摸列表即消失。
 */
public class BubbleAssist {

    private static final String KEY_TIME_LINE_OPERATE = "bubble_time_line_operate";
    private static final String KEY_PUBLISH_BIG_MOMENT = "bubble_publish_big_moment";
    private static final String KEY_SEND_INVITE = "bubble_send_invite";
    private static final String KEY_CAMERA_LINE = "bubble_camera_line";
    private static final String KEY_SAVE_WORK = "bubble_save_work";
    /**
     * The mode number is appended, one key per mode: mode 2 gives bubble_camera_init_2.
     */
    private static final String KEY_CAMERA_INIT = "bubble_camera_init_";
    /**
     * Bubble of each camera mode, by mode: burst, photo, video, GIF.
     */
    private static final int[] CAMERA_INIT_BUBBLES = {R.drawable.bubble_camera_mode_burst,
            R.drawable.bubble_camera_mode_photo, R.drawable.bubble_camera_mode_video, R.drawable.bubble_camera_mode_gif};

    /**
     * The one bubble on screen. While it is up, a further request is dropped and not recorded as
     * shown.
     */
    private static PopupWindow sShowing;

    /**
     * Points at the location row of the first time flow item: the place and the share/like/comment
     * actions sit there.
     */
    public static void showTimeLineOperate(Context context, View anchor, BubbleRecyclerView recyclerView) {
        // Nothing is shown or recorded without a list or a visible anchor, so the bubble can come
        // up another time.
        if (recyclerView == null || anchor == null || !anchor.isShown()) {
            return;
        }
        show(context, anchor, KEY_TIME_LINE_OPERATE, R.drawable.bubble_time_line_operate);
    }

    /**
     * Points at the big moment row of the publish screen.
     */
    public static void showPublishBigMomentBubble(Activity activity, View anchor) {
        show(activity, anchor, KEY_PUBLISH_BIG_MOMENT, R.drawable.bubble_publish_big_moment);
    }

    /**
     * Points at the phone field of the invitation screen.
     */
    public static void showSendInviteBubble(Context context, View anchor) {
        show(context, anchor, KEY_SEND_INVITE, R.drawable.bubble_send_invite);
    }

    /**
     * Points at the composition line button of the camera.
     */
    public static void showCameraLineBubble(Activity activity, View anchor) {
        show(activity, anchor, KEY_CAMERA_LINE, R.drawable.bubble_camera_line);
    }

    /**
     * Points at the camera's bottom-right button when a mode is first used: each of the four modes
     * (0 burst, 1 photo, 2 video, 3 GIF) has its own bubble, shown once. The bubble depends on the
     * mode only; the start parameters and the screen ratio change nothing in it.
     */
    public static void showCameraInitBubble(Activity activity, View anchor, int mediaMode, CameraParams params, float screenRatio) {
        // A mode outside 0..3 shows and records nothing.
        if (mediaMode < 0 || mediaMode >= CAMERA_INIT_BUBBLES.length) {
            return;
        }
        // Any earlier bubble is closed first, so this mode's bubble is not dropped for it.
        dismiss();
        show(activity, anchor, KEY_CAMERA_INIT + mediaMode, CAMERA_INIT_BUBBLES[mediaMode]);
    }

    /**
     * Points at "publish to the time flow" on the save screen.
     */
    public static void showSaveWorkBubble(Activity activity, View anchor) {
        show(activity, anchor, KEY_SAVE_WORK, R.drawable.bubble_save_work);
    }

    private static void show(final Context context, final View anchor, final String key, final int drawable) {
        if (context == null || anchor == null) {
            return;
        }
        // Defaults to true: a key never written means the bubble has not been shown.
        if (!(boolean) BaseAppConfig.getInstance().get(key, true)) {
            return;
        }
        // Posted so the anchor has been laid out and attached to a window.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the post, because meanwhile the anchor may have left its
                // window, another bubble may have come up or the activity may be finishing.
                if (anchor.getWindowToken() == null || sShowing != null) {
                    return;
                }
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                View view = LayoutInflater.from(context).inflate(R.layout.bubbles_layout, null, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.bubbles_imageView);
                imageView.setImageResource(drawable);
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A touch outside also closes the bubble.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Only its own entry is cleared, so a newer bubble set after this one
                        // stays known.
                        if (sShowing == popupWindow) {
                            sShowing = null;
                        }
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
                sShowing = popupWindow;
                // Recorded as shown only once it is on screen; a bubble dropped above is offered
                // again later.
                BaseAppConfig.getInstance().put(key, false);
            }
        });
    }

    /**
     * Closes the bubble on screen, if any.
     */
    public static void dismiss() {
        if (sShowing != null) {
            PopupWindow popupWindow = sShowing;
            // Cleared before dismiss, so the dismiss listener finds nothing left to clear.
            sShowing = null;
            popupWindow.dismiss();
        }
    }
}
