/*
 * A page that takes input through SetData and results through onPageResult or onBackResult, and
 * turns the back key into onBack. Key down sets m_isBack and key up checks it, so onBack runs only
 * after a full back press and release.
 */
package cn.garmevio.framework;

import android.content.Context;
import android.view.KeyEvent;

import java.util.HashMap;

public abstract class IPage extends BasePage
{
	public IPage(Context context, BaseSite site)
	{
		super(context);
	}
	public abstract void SetData(HashMap params);
	public void onPageResult(int style, HashMap params){}
	public void onBackResult(int style, HashMap params){}

	protected boolean m_isBack;
	@Override
	public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			m_isBack = true;
			// Reports the back press as handled, so it goes no further up the caller's chain.
			return true;
		}
		else{
			m_isBack = false;
		}
		return super.onActivityKeyDown(keyCode, event);
	}

	@Override
	public boolean onActivityKeyUp(int keyCode, KeyEvent event) {
		if(m_isBack && keyCode == KeyEvent.KEYCODE_BACK){
			m_isBack = false;
			onBack();
			return true;
		}
		else{
			// Any other key up clears the flag, so a stale press cannot trigger onBack later.
			m_isBack = false;
		}
		return super.onActivityKeyUp(keyCode, event);
	}

	public abstract void onBack();
}
