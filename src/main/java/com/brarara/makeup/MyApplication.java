package com.brarara.makeup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.android.camerayg.LqSdkLauncher;
import com.brarara.albumsdk.app.AlbumApp;
import com.brarara.albumsdk.app.SdkClient;
import com.brarara.albumsdk.data.AlbumSdk;
import com.brarara.albumsdk.data.DownloadCache;
import com.brarara.albumsdk.data.SdkConfig;
import com.brarara.albumsdk.util.AlbumUtils;
import com.brarara.albumsdk.util.SdkClientFactory;
import com.brarara.albumsdk.util.Statistics;
import com.brarara.beautycollege.database.DatabaseManager;
import com.brarara.businessPolicy.b.ConfigPrefs;
import com.brarara.businessPolicy.b.IconShortcut;
import com.brarara.businessPolicy.b.InstalledVersions;
import com.brarara.library.ad.AdDatabaseManager;
import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.asycnphoto.AsyncPhotoLoader;
import com.brarara.library.image.ImageLoader;
import com.brarara.library.util.BackendRequestTransformer;
import com.brarara.library.vo.AppSettings;
import com.brarara.makeup.pluginFramework.util.ShortcutUtils;
import com.brarara.mycenter.database.CenterDatabaseManager;
import com.brarara.yuncamera.R;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyApplication extends Application implements AlbumApp, ApplicationProvider {

	private final Object lock = new Object();
	private SdkConfig sdkConfig;
	private AlbumSdk albumSdk;
	private ImageLoader imageLoader;
	private DownloadCache downloadCache;
	private Statistics statistics;
	private HashMap<String, SQLiteDatabase> databases;
	private AppSettings appSettings;
	private SdkClient sdkClient;
	private StartSdkReceiver startReceiver;
	private final String comebackPackageKey = "comebackAppPackage";
	private final String comebackActivityKey = "comebackActivityName";
	private final String dataKey = "data";
	private final String typeKey = "type";
	private boolean loaded = false;
	private boolean enabled=false;
	private boolean started = false;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new BackendRequestTransformer()).build());
		} catch (IllegalStateException e) {
			// set already: the host creates the application again in one process
		}
		// Runs in every process, before the main-process check.
		new AsyncPhotoLoader(getBaseContext()).start(new PhotoInitCallback(this));
		String processName = getProcessName(MyApplication.this, android.os.Process.myPid());
		// Only the main process initializes the SDKs
		if (processName != null && processName.equals(getApplicationContext().getPackageName())) {
			preloadAsyncTask();
			AlbumUtils.init(this);
			sdkClient = SdkClientFactory.create(this);
			// The factory may return null, in which case no client is bound.
			if (sdkClient != null)
				sdkClient.bind(getAlbumSdk());

			try {
				startReceiver = new StartSdkReceiver(MyApplication.this);
				this.registerReceiver(startReceiver, new IntentFilter("com.brarara.intent.startsdk"));
			} catch (Exception e) {
			}
			initPush();
		}
	}

	private void initPush() {
		setPushHandlers();
	}

	private void setPushHandlers() {
		PushNotificationClickHandler notificationClickHandler = new PushNotificationClickHandler(this);
		PushAgent.getInstance(this).setNotificationClickHandler(notificationClickHandler);
		PushMessageHandler messageHandler = new PushMessageHandler(this);
		PushAgent.getInstance(this).setMessageHandler(messageHandler);
	}

	private void postData(final JSONObject data) {
		new Thread(new PostDataTask(this, data)).start();
	}

	/**
	 * Any Throwable, including linkage errors from the launcher, is only logged so it cannot crash
	 * the caller.
	 */
	final void startLqSdk() {
		try {
			boolean enabled = ConfigPrefs.isLqsdkEnabled(getApplicationContext());
			if (enabled) {
				MobclickAgent.onEvent(this, "lqsdk");
				LqSdkLauncher.start(getApplicationContext());
			}
		} catch (Throwable e) {
			Log.e("MarketApplication", "startLqSDk", e);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Creation and init run once per process; later calls return the same instance.
	 */
	@Override
	public synchronized AlbumSdk getAlbumSdk() {
		if (albumSdk == null) {
			albumSdk = new AlbumSdk(this);
			albumSdk.init();
		}
		return albumSdk;
	}

	@Override
	public SdkConfig getSdkConfig() {
		// Uses a separate lock rather than the instance monitor, so this getter does not wait on
		// the synchronized getters below.
		synchronized (lock) {
			if (sdkConfig == null) {
				sdkConfig = new SdkConfig(getContext());
			}
			return sdkConfig;
		}
	}

	@Override
	public synchronized Statistics getStatistics() {
		if (statistics == null) {
			statistics = new Statistics();
		}
		return statistics;
	}

	@Override
	public synchronized DownloadCache getDownloadCache() {
		if (downloadCache == null) {
			final File downloadDir = new File(getExternalCacheDir(), "download");
			// The result of mkdirs is not relied on; the second isDirectory check decides, and
			// failure throws, so no cache is created and the next call tries again.
			if (!downloadDir.isDirectory()) {
				downloadDir.mkdirs();
			}
			if (!downloadDir.isDirectory()) {
				throw new RuntimeException("fail to create: " + downloadDir.getAbsolutePath());
			}

			// 64 * 1024 * 1024 = 67,108,864 bytes (64 MiB) as the cache size limit.
			final long maxSize = 64 * 1024 * 1024;
			downloadCache = new DownloadCache(this, downloadDir, maxSize);
		}
		return downloadCache;
	}

	/**
	 * Loads AsyncTask while still on the main thread, so its static setup happens there rather
	 * than on whichever worker thread touches it first.
	 */
	private void preloadAsyncTask() {
		try {
			Class.forName(AsyncTask.class.getName());
		} catch (ClassNotFoundException e) {
		}
	}

	/**
	 * Returns null when the running-process list is null or has no entry for the pid; callers
	 * treat that as not the main process.
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		if (procInfos != null) {
			for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
				if (processInfo.pid == pid) {
					return processInfo.processName;
				}
			}
		}
		return null;
	}

	@Override
	public synchronized ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(this);
		}
		return imageLoader;
	}

	/**
	 * Empty or null names give null. The three known databases are opened on the first call; an
	 * unknown name returns null and is never cached, and a known one that came back null is
	 * retried on each later call.
	 */
	@Override
	public synchronized SQLiteDatabase getDatabase(String databaseName) {
		if (TextUtils.isEmpty(databaseName)) {
			return null;
		}

		if (databases == null) {
			databases = new HashMap<String, SQLiteDatabase>();
			databases.put("gy_library_ad.db", AdDatabaseManager.getDatabase(this));
			databases.put("gy_beauty_college.db", DatabaseManager.getDatabase(this));
			databases.put("gy_my_center.db", CenterDatabaseManager.getDatabase(this));
		}

		SQLiteDatabase dbs = databases.get(databaseName);
		if (dbs == null) {
			if (databaseName.equals("gy_library_ad.db")) {
				dbs = AdDatabaseManager.getDatabase(this);
			} else if (databaseName.equals("gy_beauty_college.db")) {
				dbs = DatabaseManager.getDatabase(this);
			} else if (databaseName.equals("gy_my_center.db")) {
				dbs = CenterDatabaseManager.getDatabase(this);
			} else {
				dbs = null;
			}
		}
		if (dbs != null) {
			databases.put(databaseName, dbs);
		}
		return dbs;
	}

	@Override
	public AppSettings getAppSettings() {
		if (appSettings == null) {
			appSettings = new AppSettings(this);
		}
		return appSettings;
	}

	final void initMakeupPlugin() {

		try {
			if (ConfigPrefs.isAppiconEnabled(this) &&
					!IconShortcut.exists(this, getResources().getString(R.string.app_makeup_name))) {
				// The count is raised before the shortcut is created, so it grows even if creation
				// then throws.
				ConfigPrefs.incrementCount(this, "appicon");

				// 创建桌面快捷方式
				ShortcutUtils.createShortcut(this, R.mipmap.ic_launcher_makeup,getResources().getString(R.string.app_makeup_name));
			}
		} catch (java.lang.NullPointerException ne) {

		} catch (java.lang.RuntimeException re) {

		} catch (Exception e) {

		}

		if (InstalledVersions.isPushEnabled(getApplicationContext())) {
			try {
				PushAgent.getInstance(getApplicationContext()).enable();
			} catch (Exception e) {

			}
		}
	}
}
