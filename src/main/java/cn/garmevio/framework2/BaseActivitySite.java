/*
 * A serializable site that names the activity showing it. setClass creates the site from its
 * class, points the intent at that activity, and stores the site class as the
 * "framework2.site.class" extra.
 */
package cn.garmevio.framework2;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 页面站点
 */
public abstract class BaseActivitySite implements Serializable
{
    public abstract Class getActivityClass();

    public static void setClass(@NonNull Intent intent, @NonNull Context context, @NonNull Class activityClass)
    {
        try
        {
            // Needs a no-arg constructor; on failure the error is printed and the intent may be
            // left without its class or extra.
            BaseActivitySite activitySite = (BaseActivitySite)activityClass.newInstance();
            intent.setClass(context, activitySite.getActivityClass());
            intent.putExtra("framework2.site.class", activityClass);
        }
        catch(Throwable e)
        {
            e.printStackTrace();
        }
    }
}
