/*
 * Loads plugin icon bitmaps and answers two install questions. decodeForPlugin picks the source: a
 * downloaded file named by iconUrl when the plugin has no local icon, otherwise a scaled asset
 * cached in LruImageCache or a density-scaled file from app private storage. isPackageInstalled
 * scans the installed packages. isVersionChanged and saveVersionCode compare and store the app's
 * versionCode in the pref_plugin_framework preferences.
 */
package com.brarara.makeup.pluginFramework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.brarara.businessPolicy.BusinessPolicyUtils;
import com.brarara.library.util.LruImageCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PluginUtils {
     
    private static final String TAG = PluginUtils.class.getSimpleName();
     
    /**
     * decode bitmap of plugin icon
     * @param context context
     * @param bMap default bitmap
     * @param iconName icon name
     * @param vWidth width
     * @param vHeight height
     * @return bitmap Bitmap
     */
    public static Bitmap decodeForPlugin(Context context, Bitmap bMap, String iconName, int densityDPI, boolean isEncrypted, PluginInfo info, int vWidth, int vHeight) {
    	// 没有本地图标且已下载 iconUrl 对应文件时，直接解码该文件
    	if(TextUtils.isEmpty(info.getIcon())&&!TextUtils.isEmpty(info.getIconUrl())&&BusinessPolicyUtils.isFileExists(BusinessPolicyUtils.getLocalFilePath(info.getIconUrl()))){
    			// Decodes the downloaded iconUrl file and returns that result directly, so a
    			// failed decode returns null rather than the default bMap.
    			BitmapFactory.Options options = new BitmapFactory.Options();
    	        options.inScaled = true;
    	        // The icon is treated as 320 dpi when the screen is above 240 dpi and as 240 dpi
    	        // otherwise, then scaled to the screen: 480 dpi gives 480/320 = 1.5 times, and 160
    	        // dpi gives 160/240, about 0.67 times.
    	        options.inDensity = (densityDPI > 240) ? 320 : 240;
    	        options.inTargetDensity = densityDPI;
                bMap = BitmapFactory.decodeFile(BusinessPolicyUtils.getLocalFilePath(info.getIconUrl()),options);
                return bMap;
    	}else{
    		Bitmap tmp;
            // When isEncrypted is true, the asset loader scales to vWidth by vHeight; when it is
            // false, the file loader scales by density.
            if (isEncrypted) {
                tmp = loadScaledAsset(context, iconName, vWidth, vHeight);
            } else {
                tmp = loadBitmapFromFile(context, iconName, densityDPI);
            }
            // A null load keeps the caller's default bMap, which may itself be null.
            if (tmp != null) {
                bMap = tmp;
            }
            return bMap;
    	}
    	
    }
     
     /**
      * load icon from plugin assets and scale it
      * @param context context
      * @param iconName icon name
      * @param vWidth width
      * @param vHeight height
      * @return default bitmap, maybe null
      */
    public static Bitmap loadScaledAsset(Context context, String iconName, int vWidth, int vHeight) {
        Bitmap bMap = null;
        try {
            // The cache key is iconName alone, so a cached bitmap is returned at the size it was
            // first scaled to, even if vWidth and vHeight now differ.
            bMap = LruImageCache.getInstance().getBitmap(iconName);
            // A recycled cached bitmap can no longer be drawn, so it is decoded again and the
            // cache entry is replaced.
            if (bMap == null || bMap.isRecycled()) {
            	Log.e("LruImageCache", iconName);
                AssetManager assetManager = context.getResources().getAssets();
                BitmapFactory.Options options = new BitmapFactory.Options();
                InputStream iStream = assetManager.open("plugins" + File.separator + iconName);
                Bitmap source = BitmapFactory.decodeStream(iStream, null, options);
                iStream.close();
            
                int width = source.getWidth();
                int height = source.getHeight();
                // Width and height scale independently, so the aspect ratio is not kept: a 100 by
                // 50 icon fitted into 200 by 200 uses factors 2.0 and 4.0.
                float scaleWidth = (float) vWidth / width;
                float scaleHeight = (float) vHeight / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                bMap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
                // createBitmap may return the source itself when no scaling is needed, and
                // recycling it then would destroy the bitmap just returned.
                if (bMap != source) {
                    source.recycle();
                }
                LruImageCache.getInstance().putBitmap(iconName, bMap);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
         
        // Failures, including OutOfMemoryError, are caught and logged instead of thrown.
        return bMap;
    }
     
    /**
     * load bitmap from files
     * @param context context
     * @param iconName image name
     * @param densityDPI image density
     * @return bitmap
     */
    public static Bitmap loadBitmapFromFile(Context context, String iconName, int densityDPI) {
        Bitmap bMap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;
            // Uses the same density rule as decodeForPlugin: 320 above 240 dpi, otherwise 240,
            // then scaled to densityDPI.
            options.inDensity = (densityDPI > 240) ? 320 : 240;
            options.inTargetDensity = densityDPI;
             
            // Reads iconName from the app's private files directory; a missing file gives null.
            InputStream iStream = context.openFileInput(iconName);
            bMap = BitmapFactory.decodeStream(iStream, null, options);
            iStream.close();
        } catch (FileNotFoundException ex) {
            // Do nothing
        } catch (IOException ex) {
            // Do nothing
        }
        return bMap;
    }
     
    /** 
     * Whether the package is installed or not
     * @param context context
     * @param packageName package name
     * @return true if the package is installed
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        // Lists every installed package and compares names ignoring case; a null packageName never
        // matches, so the result is false.
        List<PackageInfo> packages = pManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo pInfo = packages.get(i);
                if (pInfo.packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
     
    /** Whether the version has changed or not
     * @param context context
     * @return true if the version has changed
     */
    public static boolean isVersionChanged(Context context) {
        int versionOld = 0;
        SharedPreferences prefVersion = context.getSharedPreferences("pref_plugin_framework", Context.MODE_PRIVATE);
        versionOld = prefVersion.getInt("pref_versioncode", 0);
        
        int versionNew = 0;
        try {
            versionNew = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            // Do nothing
        }
        // True whenever the stored code differs from the current one. On a first run nothing is
        // stored (0) while the app reports, say, 5, so it returns true, and it keeps returning
        // true until saveVersionCode stores the current code.
        return (versionOld == versionNew) ? false : true;
    }
     
    /**
     * save version code
     * @param context context
     */
    public static void saveVersionCode(Context context) {
        SharedPreferences prefVersion = context.getSharedPreferences("pref_plugin_framework", Context.MODE_PRIVATE);
        
        int versionNew = 0;
        try {
           versionNew = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
           SharedPreferences.Editor editor = prefVersion.edit();
           editor.putInt("pref_versioncode", versionNew);
           // commit writes synchronously before returning; if the package lookup fails, nothing is
           // stored.
           editor.commit();
        } catch (PackageManager.NameNotFoundException ex) {
           // Do nothing
        }
    }
 }
