/*
 * Shows short text messages in a custom toast view pinned near the top of the screen. init must
 * run before getInstance returns anything but null, because getInstance only reads the field that
 * init fills. init creates the single instance once, using double-checked locking on the volatile
 * field, and later init calls keep the first Context. The Toast, its inflated view and its text
 * view are static and built on the first show, then reused, so a new message replaces the text of
 * the same toast.
 */
package com.elnenor.kidscamera.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenor.kidscamera.R;

public class AppToast
{
    private Context mContext;
    private static volatile AppToast instance;
    private static Toast mToast;
    private static TextView mContent;
    private static View mView;

    public static AppToast getInstance()
    {
        return instance;
    }

    public AppToast(Context context)
    {
        mContext = context;
    }

    public static void init(Context context)
    {
        if (instance == null)
        {
            synchronized (AppToast.class)
            {
                if (instance == null)
                {
                    instance = new AppToast(context);
                }
            }
        }
    }

    public void show(String msg)
    {
        // The lazy build happens only once per process because the fields are static, so mContent
        // is non-null for every later call.
        if (mToast == null)
        {
            mToast = new Toast(mContext);
            mView = LayoutInflater.from(mContext).inflate(R.layout.toast_layout,null);
            mContent = (TextView) mView.findViewById(R.id.toast_content);
            mToast.setView(mView);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mContent.setText(msg);
        // Gravity and y offset are set again on every call; the offset is the x140 dimension
        // resource converted to whole pixels by the int cast.
        mToast.setGravity(Gravity.TOP,0,(int)mContext.getResources().getDimension(R.dimen.x140));
        mToast.show();
    }
}
