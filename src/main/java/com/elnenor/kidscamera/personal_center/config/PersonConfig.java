/*
 * Singleton that reads and writes the signed-in user's settings in the BaseAppConfig key-value
 * store: user id, login flag, strategy update time and the red-dot flag. Each getter passes a
 * default for a missing key and casts the stored object back to its type, so a value stored under
 * one of these keys with a different type would throw ClassCastException.
 */
package com.elnenor.kidscamera.personal_center.config;

import frame.config.BaseAppConfig;

public class PersonConfig {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PersonConfig instance;

    private static final String USER_ID_KEY = "USER_ID_KEY";//保存的用户id
    private static final String USER_IS_LOGIN_KEY = "USER_IS_LOGIN_KEY";//用户是否登录
    private static final String FAMILY_ID_KEY = "FAMILY_ID_KEY";//保存家庭id
    private static final String STRATEGY_TIME = "STRATEGY_TIME";//保存攻略的时间
    private static final String MATERIAL_DER_POINT = "MATERIAL_DER_POINT";//保存是否显示小红点

    /**
     * The lock is taken only while instance is still null, and the second null check inside it
     * stops a thread that waited on the lock from building a second object.
     */
    public static PersonConfig getInstance() {
        if (instance == null) {
            synchronized (PersonConfig.class) {
                if (instance == null) {
                    instance = new PersonConfig();
                }
            }
        }
        return instance;
    }

    private PersonConfig() {

    }

    /**
     * 保存用户id
     */
    public void setUserId(long userId){
        BaseAppConfig.getInstance().put(USER_ID_KEY,userId);
    }

    /**
     * 获取用户id，未保存时为-1
     */
    public long getUserId(){
        // The default -1L, a long literal, boxes to Long and so survives the cast; -1 means no id
        // has been saved.
        return (Long) BaseAppConfig.getInstance().get(USER_ID_KEY,-1l);
    }

    /**
     * 是否登录 false--未登录（默认）
     *          true--登录
     */
    public void setIsLogin(boolean login){
        BaseAppConfig.getInstance().put(USER_IS_LOGIN_KEY,login);
    }

    /**
     * 用户是否登录
     * @return
     */
    public boolean isLogin(){
       // The Boolean is unboxed on return; false is reported until setIsLogin has been called.
       return (Boolean) BaseAppConfig.getInstance().get(USER_IS_LOGIN_KEY,false);
    }

    /**
     * 本地攻略更新时间
     */
    public void setStrategyTime(long strategyTime){
        BaseAppConfig.getInstance().put(STRATEGY_TIME,strategyTime);
    }

    public long getStrategyTime(){
       // -1 means no strategy time has been stored yet.
       return (Long) BaseAppConfig.getInstance().get(STRATEGY_TIME,-1l);
    }

    /**
     * 设置显示小红点
     */
    public void setMaterialDerPoint(){
        // Always stores true; no method in this class sets the flag back to false.
        BaseAppConfig.getInstance().put(MATERIAL_DER_POINT,true);
    }

    /**
     * 是否显示小红点
     * @return
     */
    public boolean isMaterialDerPoint(){
        return (boolean) BaseAppConfig.getInstance().get(MATERIAL_DER_POINT,false);
    }
}
