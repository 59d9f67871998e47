/*
 * Static helpers that query ConnectivityManager for the active network. They report whether a
 * network is available, or give its type constant, using NET_NONE when there is no active network.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetState
{
	public static final int NET_NONE = -1;

	/*
	 * 检测网络是否可用
	 * */
	public static boolean IsConnectNet(Context context)
	{
		NetworkInfo info = ((ConnectivityManager)context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network.
		return info != null && info.isAvailable();
	}

	/*
	 * 检测网络类型
	 * ConnectivityManager.TYPE_WIFI;ConnectivityManager.TYPE_MOBILE
	 * */
	public static int GetConnectNet(Context context)
	{
		int value = NET_NONE;
		NetworkInfo info = GetConnectNetInfo(context);
		if(info != null)
		{
			// Returns a ConnectivityManager type such as TYPE_WIFI or TYPE_MOBILE.
			value = info.getType();
		}
		return value;
	}

	/*
	 * 获取联网类型
	 * */
	public static NetworkInfo GetConnectNetInfo(Context context)
	{
		return ((ConnectivityManager)context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}
}
