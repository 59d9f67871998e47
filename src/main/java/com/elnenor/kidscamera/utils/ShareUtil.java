/*
 * Turns each public share call into one shareWebPage call with a ShareSDK platform name. The web
 * variants pass a picture address, the local variants pass a file path, and only the two WeChat
 * calls accept a listener. shareWebPage fills one web-page ShareParams and hands it to that
 * platform's share. One instance is made lazily and then shared.
 */
package com.elnenor.kidscamera.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web page (title, text, picture, link) or a local picture to WeChat friends, WeChat
 * Moments, Sina Weibo or QQ through ShareSDK. The result goes to the listener when one is given.
 */
public class ShareUtil {

    // ShareSDK's platform names (Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QQ.NAME)
    private static final String WECHAT = "Wechat";
    private static final String WECHAT_MOMENTS = "WechatMoments";
    private static final String SINA_WEIBO = "SinaWeibo";
    private static final String QQ = "QQ";

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in
     * getInstance without locking.
     */
    private static volatile ShareUtil instance;

    public static ShareUtil getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check keeps two threads that both saw null from making two instances.
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil();
                }
            }
        }
        return instance;
    }

    private ShareUtil() {
    }

    public void share2WeCheatFriend(Context context, String title, String text, String imageUrl, String url) {
        // Without a listener, null is passed on, and the platform is then set with a null
        // listener.
        share2WeCheatFriend(context, title, text, imageUrl, url, null);
    }

    public void share2WeCheatFriend(Context context, String title, String text, String imageUrl, String url,
                                    PlatformActionListener listener) {
        shareWebPage(WECHAT, title, text, imageUrl, null, url, listener);
    }

    public void share2WeCheatMoments(Context context, String title, String text, String imageUrl, String url) {
        share2WeCheatMoments(context, title, text, imageUrl, url, null);
    }

    public void share2WeCheatMoments(Context context, String title, String text, String imageUrl, String url,
                                     PlatformActionListener listener) {
        shareWebPage(WECHAT_MOMENTS, title, text, imageUrl, null, url, listener);
    }

    public void share2SinaWeibo(Context context, String title, String text, String imageUrl, String url) {
        shareWebPage(SINA_WEIBO, title, text, imageUrl, null, url, null);
    }

    public void share2QqFriend(Context context, String title, String text, String imageUrl, String url) {
        shareWebPage(QQ, title, text, imageUrl, null, url, null);
    }

    public void sharelocalPic2WeCheatMoments(Context context, String title, String text, String imagePath, String url) {
        // Local variants pass imageUrl as null and the file as imagePath, so only setImagePath
        // runs.
        shareWebPage(WECHAT_MOMENTS, title, text, null, imagePath, url, null);
    }

    public void shareLocalPic2WeCheatFriend(Context context, String title, String text, String imagePath, String url) {
        shareWebPage(WECHAT, title, text, null, imagePath, url, null);
    }

    public void shareLocalPic2SinaWeibo(Context context, String title, String text, String imagePath, String url) {
        shareWebPage(SINA_WEIBO, title, text, null, imagePath, url, null);
    }

    public void shareLocalPic2QqFriend(Context context, String title, String text, String imagePath, String url) {
        shareWebPage(QQ, title, text, null, imagePath, url, null);
    }

    /**
     * One share: the picture is a web address (imageUrl) or a file (imagePath). Weibo has no link
     * field, so there the link goes at the end of the text; QQ takes the link as the title's link.
     */
    private void shareWebPage(String platformName, String title, String text, String imageUrl, String imagePath,
                              String url, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        if (SINA_WEIBO.equals(platformName)) {
            // Weibo gets title, text and link joined with no separator, e.g. title "Hi", text "
            // look ", url "u" gives "Hi look u"; a null text or url adds nothing.
            sp.setText(title + (text == null ? "" : text) + (url == null ? "" : url));
        } else {
            sp.setText(text);
        }
        if (imageUrl != null) {
            sp.setImageUrl(imageUrl);
        }
        if (imagePath != null) {
            sp.setImagePath(imagePath);
        }
        sp.setUrl(url);
        if (QQ.equals(platformName)) {
            // On QQ the link is set both as the page link and as the title's link.
            sp.setTitleUrl(url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set on the platform object before share, so ShareSDK reports that
        // share's result to it.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
