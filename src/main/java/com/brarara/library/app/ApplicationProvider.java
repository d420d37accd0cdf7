/*
 * Contract the application object must implement: BaseActivity casts getApplication() to it to
 * reach the shared image loader, named databases and settings.
 */
package com.brarara.library.app;

import android.database.sqlite.SQLiteDatabase;

import com.brarara.library.image.ImageLoader;
import com.brarara.library.vo.AppSettings;

public interface ApplicationProvider {
    /** 获得图片加载对象 */
    ImageLoader getImageLoader();

    /** 获得数据库对象 */
    public SQLiteDatabase getDatabase(String dbName);

    public AppSettings getAppSettings();
}
