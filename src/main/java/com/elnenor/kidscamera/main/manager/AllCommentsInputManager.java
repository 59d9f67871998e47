/*
 * Reuses the base comment input manager as it is for the all-comments screen, with no behavior of
 * its own.
 */
package com.elnenor.kidscamera.main.manager;

import android.app.Activity;

/**
 * All评论回复 序号弹出键盘
 **/
public class AllCommentsInputManager extends MyInputManager {


    public AllCommentsInputManager(Activity mainActivity) {
        super(mainActivity);
    }
}
