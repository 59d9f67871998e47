/*
 * Bootstraps the app process: at class load it registers the default refresh header and footer,
 * then onBaseCreate records the start time, publishes the singleton and calls initConfig, which
 * runs the SDK, database and manager setup when the process name matches and both storage
 * permissions are held. Because isConfigInit stays false until that setup runs, a later call to
 * initConfig can still perform it. The database is built before the managers that depend on it,
 * and the debug mode read from BaseAppConfig selects test or production settings for the
 * analytics, statistics, login and crash reporting calls.
 */
package com.elnenor.kidscamera;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import cn.garmevio.tianutils.ShareData;

import com.elnenor.beautyaccount.LoginConfig;
import com.elnenor.frame.application.FrameApplication;
import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.PackageUtil;
import com.elnenor.kidscamera.advert.output.AdvertManager;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.material.MaterialManager;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.videoedit.VideoFFmpegManger;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;

import frame.config.BaseAppConfig;
import frame.utils.PhoneTools;
import frame.view.KidsLoadMoreFooter;
import frame.view.KidsRefreshHeader;

import java.util.Iterator;
import java.util.List;

public class KidsApplication extends FrameApplication
{
	/**
	 * Test and production endpoint pairs for the analytics SDK; initSensor picks one pair, plus
	 * the matching debug mode, from the debug flag it is given.
	 */
	final String SA_SERVER_URL = "http://stats.example:8106/sa?project=bbll_project_test&token=******";//测试
	final String SA_NORMAL_SERVER_URL = "http://stats.example:8106/sa?project=bbll_project";//正式
	final String SA_CONFIGURE_URL = "http://stats.example:8106/config/?project=bbll_project_test";//测试
	final String SA_NORMAL_CONFIGURE_URL = "http://stats.example:8106/config/?project=bbll_project";//正式
	public static Application mApplication;//全局application
	public DbBean dbBean;
	/**
	 * Null until onBaseCreate assigns it, which happens before initConfig so that helpers reached
	 * during setup, such as the advert database helper, can read dbBean through getInstance.
	 */
	private static KidsApplication instance;


	/**
	 * A Handler built with no arguments binds to the Looper of the thread that constructs the
	 * application.
	 */
	public Handler handler = new Handler();
	public BMapManager mBMapManager = null;//百度地图使用
	public long startAppTime;
	/**
	 * Set before the setup body of initConfig runs, so later calls skip that body and only return
	 * true.
	 */
	private boolean isConfigInit;

	public static KidsApplication getInstance()
	{
		return instance;
	}

	/**
	 * Runs when the class loads, so every SmartRefreshLayout that sets no header or footer of its
	 * own gets the app's custom ones.
	 */
	static
	{
		// 启用 Vector 资源兼容
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
			@NonNull
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				return new KidsRefreshHeader(context);//使用自定义Header
			}
		});

		SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
			@NonNull
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				return new KidsLoadMoreFooter(context);//使用自定义Footer
			}
		});
	}

	@Override
	protected void onBaseCreate()
	{
		// On API 24 and above, replaces whatever VM policy was set before with one built with no
		// detections.
		if (Build.VERSION.SDK_INT >= 24) // Android 7.0 及以上重置 VmPolicy
		{
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		}

		startAppTime = System.currentTimeMillis();
		// Both statics are assigned before initConfig so that code reached from it sees non-null
		// values.
		mApplication = this;
		instance = this;

		AppToast.init(this);

		//初始化基本信息 如果在主进程中
		initConfig();


		FileDownloader.setupOnApplicationOnCreate(this);

		VideoFFmpegManger.getInstance().loadFFMpegBinary(this);
	}

	private void initSensor(boolean isDebug)
	{
		SensorsDataAPI.sharedInstance(this,
				isDebug ? SA_SERVER_URL : SA_NORMAL_SERVER_URL,
				isDebug ? SA_CONFIGURE_URL : SA_NORMAL_CONFIGURE_URL,
				isDebug ? SensorsDataAPI.DebugMode.DEBUG_AND_TRACK : SensorsDataAPI.DebugMode.DEBUG_OFF);
	}

	public static String getAppName(Context appContext) {

		// Finds this process's name by matching its pid against the running process list; returns
		// null when no entry matches.
		int pid = android.os.Process.myPid();
		String processName = null;

		ActivityManager am = (ActivityManager)appContext.getSystemService(Context.ACTIVITY_SERVICE);

		List l = am.getRunningAppProcesses();

		Iterator i = l.iterator();

		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)(i.next());

			try {
				if (info.pid == pid) {
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return processName;
	}


	public boolean initConfig()
	{
		// Setup proceeds only in the process whose name equals this literal, and only while both
		// external storage permissions are granted. Otherwise the current flag is returned, so the
		// method returns true on the call that performs the setup and on every call after it, and
		// false before that.
		if (TextUtils.equals(getAppName(this), "com.elnenor.kidscamera1"))
		{
			if (!isConfigInit && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				isConfigInit = true;

				// BaseAppConfig is initialised before every getDebugMode call below, and
				// initDatabase runs before the user, family, album, material and advert manager
				// init calls.
				ShareData.InitData(this);
				PhoneTools.getPhoneInfo(this);
				BaseAppConfig.getInstance().init(this);

				initDatabase();


				setCrashHandlerEnable(true);

				initSensor(BaseAppConfig.getInstance().getDebugMode());

				initEngineManager(this);
				SDKInitializer.initialize(getApplicationContext());
				// Keeps logging on if it was already enabled, and also turns it on in debug mode.
				PLog.isDebug = PLog.isDebug || BaseAppConfig.getInstance().getDebugMode();



				StatService.start(this);
				StatService.setDebugOn(BaseAppConfig.getInstance().getDebugMode());

				Key.VERSION = PackageUtil.getVersionName(this);
				LoginConfig.init(this, "kids_camera_android", Key.VERSION,BaseAppConfig.getInstance().getDebugMode());

				UserManager.getInstance().init();

				FamilyManager.getInstance().initFamily(this);

				AlbumManager.init(this);

				CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BaseAppConfig.getInstance().getDebugMode());

				MaterialManager.getInstance().init();
				AdvertManager.getInstance().initAdvert();
				return true;
			}
			return isConfigInit;
		}
		return isConfigInit;
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// Installed right after the base context attaches, so classes in secondary dex files can
		// load before onCreate runs.
		MultiDex.install(this);
	}

	// 百度地图引擎的回调，不做处理
	public static class MyGeneralListener implements MKGeneralListener
	{

		@Override
		public void onGetPermissionState(int iError)
		{
		}
	}

	/**
	 * 初始化百度地图引擎
	 */
	public void initEngineManager(Context context)
	{
		// Reuses an existing manager on repeated calls. Any exception thrown by init is discarded,
		// which leaves the manager created but possibly not initialised.
		if (mBMapManager == null)
		{
			mBMapManager = new BMapManager(context);
		}

		try
		{
			mBMapManager.init(new MyGeneralListener());
		}
		catch (Exception e)
		{
			// 忽略初始化异常
		}
	}

	/**
	 * 初始化数据库
	 */
	private void initDatabase()
	{
		// Creates the shared database object named KidsCamera at version 3. The advert, family and
		// material databases are set up after it, and BootAdvertHelper reads this field through
		// getInstance.
		dbBean = new DbBean(this, "KidsCamera", 3);
		AdvertManager.getInstance().initDatabase();//初始化广告数据库

		FamilyManager.getInstance().initDataBase();

		MaterialManager.getInstance().initDatabase();//初始化素材数据库

	}
}
