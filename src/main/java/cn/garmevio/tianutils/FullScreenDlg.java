/*
 * A Dialog that fills the screen and holds a single FrameLayout, m_fr, as its content. Every
 * constructor calls Init, which makes m_fr and calls ShareData.InitData with the activity.
 * onCreate sets m_fr as the content and stretches the window. Callers put views in or take them
 * out through AddView and RemoveView.
 */
package cn.garmevio.tianutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FullScreenDlg extends Dialog
{
    public FullScreenDlg(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        Init(context);
    }

    public FullScreenDlg(Activity context, int resid) {
        super(context, resid);

        Init(context);
    }

    public FullScreenDlg(Activity context) {
        super(context);

        Init(context);
    }

    public FrameLayout m_fr;

    protected void Init(Activity activity)
    {
        // Sets the window to MATCH_PARENT in both directions on the params object before the
        // dialog is created.
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ShareData.InitData(activity);

        m_fr = new FrameLayout(getContext());
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        m_fr.setLayoutParams(fl);
    }

    public void AddView(View view, FrameLayout.LayoutParams fl)
    {
        // With null params, FrameLayout.addView gives the view default layout params.
        if(fl != null){
            m_fr.addView(view, fl);
        }
        else{
            m_fr.addView(view);
        }
    }

    public void RemoveView(View view)
    {
        if(view != null) {
            m_fr.removeView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(m_fr);
        // Called after setContentView so the window fills the screen whatever size the content
        // asks for.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show()
    {
        super.show();
    }
}
