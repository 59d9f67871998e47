// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), not served by any registry.
// Plain stand-in: nothing is sent anywhere. A share answers its listener with the result ShareSDK.setShareResult
// chose, which is "cancelled" (not shared) unless a test's own call set another.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        if (mListener == null) {
            return;
        }
        // The listener is answered at once on the caller's thread; ShareSDK answers later, off the
        // main thread.
        switch (ShareSDK.getShareResult()) {
            case ShareSDK.RESULT_COMPLETE:
                mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
                break;
            case ShareSDK.RESULT_ERROR:
                mListener.onError(this, ACTION_SHARE, new Throwable("share failed"));
                break;
            default:
                mListener.onCancel(this, ACTION_SHARE);
                break;
        }
    }

    /** What one share carries. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
