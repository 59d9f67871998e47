/*
 * Singleton that persists seven on/off settings (saving and notification switches among them) in
 * the BaseAppConfig key-value store, each under its own string key. Each setter writes its flag
 * straight through, and each getter reads it back with a default of true, so a switch that was
 * never set reads as on. The getters cast the stored object to boolean, which needs a Boolean
 * under that key.
 */
package com.elnenor.kidscamera.personal_center.config;

import frame.config.BaseAppConfig;

/**
 * 设置中心的相关配置信息
 *
 */
public class SetCenterConfig {

    /**
     * Built lazily by getInstance; the constructor is private, so there is no other way to create
     * one.
     */
    private static SetCenterConfig instance;

    //自动保存至系统
    private static final String AUTO_SAVE_SYSTEM = "AUTO_SAVE_SYSTEM";
    //快门声音
    private static final String SHUTTER_VOICE = "SHUTTER_VOICE";
    //高清模式
    private static final String HD_MODEL = "HD_MODEL";
    //作品品质
    private static final String QUALITY_OF_WORK = "QUALITY_OF_WORK";
    //新消息通知
    private static final String MESSAGE_NEW_NOTIFY = "MESSAGE_NEW_NOTIFY";
    //评论消息通知
    private static final String MESSAGE_COMMENT_NOTIFY = "MESSAGE_COMMENT_NOTIFY";
    //喜欢消息通知
    private static final String MESSAGE_LIKE_NOTIFY = "MESSAGE_LIKE_NOTIFY";

    /**
     * Double-checked creation: the lock is entered only while instance is null, and the inner
     * check stops a second object being built by a thread that waited on the lock.
     */
    public static SetCenterConfig getInstance() {
        if (instance == null) {
            synchronized (SetCenterConfig.class) {
                if (instance == null) {
                    instance = new SetCenterConfig();
                }
            }
        }
        return instance;
    }

    private SetCenterConfig() {

    }

    /**
     * 设置自动保存至系统(默认为打开状态)
     *
     * @param flag
     */
    public void setAutoSaveSystem(boolean flag) {
        BaseAppConfig.getInstance().put(AUTO_SAVE_SYSTEM, flag);
    }

    /**
     * 获取自动保存至系统配置
     */
    public boolean isAutoSaveSystem() {
        // A fresh install returns true here before setAutoSaveSystem is ever called.
        return (boolean) BaseAppConfig.getInstance().get(AUTO_SAVE_SYSTEM, true);
    }

    /**
     * 设置快门声音(默认为打开状态)
     *
     * @param flag
     */
    public void setShutterVoice(boolean flag) {
        BaseAppConfig.getInstance().put(SHUTTER_VOICE, flag);
    }

    /**
     * 获取快门声音配置
     */
    public boolean isShutterVoice() {
        return (boolean) BaseAppConfig.getInstance().get(SHUTTER_VOICE, true);
    }

    /**
     * 设置高清模式(默认为打开状态)
     *
     * @param flag
     */
    public void setHdModel(boolean flag) {
        BaseAppConfig.getInstance().put(HD_MODEL, flag);
    }

    /**
     * 获取高清模式配置
     */
    public boolean isHdModel() {
        // Read with the same default of true as the other switches, so HD mode counts as on until
        // it is explicitly turned off.
        return (boolean) BaseAppConfig.getInstance().get(HD_MODEL, true);
    }

    /**
     * 作品品质设置(默认为打开状态)
     *
     * @param flag
     */
    public void setQualityOfWork(boolean flag) {
        BaseAppConfig.getInstance().put(QUALITY_OF_WORK, flag);
    }

    /**
     * 获取作品品质设置配置
     */
    public boolean isQualityOfWork() {
        // Stored as a single boolean, not a level, so only two quality states can be kept.
        return (boolean) BaseAppConfig.getInstance().get(QUALITY_OF_WORK, true);
    }

    /**
     * 新消息设置(默认为打开状态)
     *
     * @param flag
     */
    public void setMessageNewNotify(boolean flag) {
        BaseAppConfig.getInstance().put(MESSAGE_NEW_NOTIFY, flag);
    }

    /**
     * 获取新消息设置配置
     */
    public boolean isMessageNewNotify() {
        // The three message switches use separate keys, so turning off new-message notification
        // leaves the comment and like flags unchanged.
        return (boolean) BaseAppConfig.getInstance().get(MESSAGE_NEW_NOTIFY, true);
    }

    /**
     * 评论消息设置(默认为打开状态)
     *
     * @param flag
     */
    public void setMessageCommentNotify(boolean flag) {
        BaseAppConfig.getInstance().put(MESSAGE_COMMENT_NOTIFY, flag);
    }

    /**
     * 获取评论消息设置配置
     */
    public boolean isMessageCommentNotify() {
        return (boolean) BaseAppConfig.getInstance().get(MESSAGE_COMMENT_NOTIFY, true);
    }


    /**
     * 喜欢消息设置(默认为打开状态)
     *
     * @param flag
     */
    public void setMessageLikeNotify(boolean flag) {
        BaseAppConfig.getInstance().put(MESSAGE_LIKE_NOTIFY, flag);
    }

    /**
     * 获取喜欢消息设置配置
     */
    public boolean isMessageLikeNotify() {
        // Like the other getters, an unset key reads as true.
        return (boolean) BaseAppConfig.getInstance().get(MESSAGE_LIKE_NOTIFY, true);
    }

}
