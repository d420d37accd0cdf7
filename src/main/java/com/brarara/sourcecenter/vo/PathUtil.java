package com.brarara.sourcecenter.vo;

import android.content.Context;
import android.os.Environment;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sourcecenter.Constants;
import com.brarara.sourcecenter.FileUtils;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * The material folders. Each kind (makeup, decorate, star) has its folder under the root with its
 * config.txt {"config":[...]} and its images in res/<category>/<icon>.png; downloaded zips are
 * kept in .download as <packageName>.zip.
 */
public class PathUtil {
    private static final String CONFIG = "/config.txt";
    private static final String[] DECORATE_KEYS = {Constants.keyWord_BREARD, Constants.keyWord_HEADDRESS,
            Constants.keyWord_HAIR, Constants.keyWord_GLASS, Constants.keyWord_NECKLACE,
            Constants.keyWord_EARRINGS, Constants.keyWord_HAT};

    /** The root: on the SD card when it is mounted, else in the app's files. */
    public static String getMakeupDir(Context context) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        return root + "/brarara/makeuptryroom";
    }

    public static String getMakeupPath(Context context) {
        return getMakeupDir(context) + "/.makeup";
    }

    public static String getMakeupConfigPath(Context context) {
        return getMakeupPath(context) + CONFIG;
    }

    public static String getDecoratePath(Context context) {
        return getMakeupDir(context) + "/.decorate";
    }

    public static String getDecorateConfigPath(Context context) {
        return getDecoratePath(context) + CONFIG;
    }

    public static String getStarMakeupPath(Context context) {
        return getMakeupDir(context) + "/.starmakeup";
    }

    public static String getStarConfigPath(Context context) {
        return getStarMakeupPath(context) + CONFIG;
    }

    public static String getSourceZipPath(Context context) {
        return getMakeupDir(context) + "/.download";
    }

    public static String getSourceCenterDir(Context context) {
        return getMakeupDir(context) + "/.sourcecenter";
    }

    /** The config of the kind that a package title names: star, a decorate category, else makeup. */
    public static String getConfigPathByKeyWord(Context context, String packageTitle) {
        if (packageTitle.contains(Constants.keyWord_Star)) {
            return getStarConfigPath(context);
        }
        for (String key : DECORATE_KEYS) {
            if (packageTitle.contains(key)) {
                return getDecorateConfigPath(context);
            }
        }
        return getMakeupConfigPath(context);
    }

    /** Where the item's zip is downloaded to (the folder is made). */
    public static String getZipPath(Context context, SourceItemData item) {
        new File(getSourceZipPath(context)).mkdirs();
        return getSourceZipPath(context) + "/" + item.getPackageName() + ".zip";
    }

    /** Installed: its kind's config has a look named by its package or a material by its title. */
    public static boolean isFinished(Context context, SourceItemData item) {
        List<CombineParam> combineParams = new ArrayList<CombineParam>();
        List<SingleParam> singleParams = new ArrayList<SingleParam>();
        try {
            JsonParamUtil.parseJsonToObj(combineParams, singleParams, new JSONObject(FileUtils.readStringFromFile(
                    getConfigPathByKeyWord(context, item.getPackageTitle()))));
        } catch (Exception e) {
            return false;
        }
        for (CombineParam param : combineParams) {
            if (item.getPackageName().equals(param.cName)) {
                return true;
            }
        }
        for (SingleParam param : singleParams) {
            if (item.getPackageTitle().equals(param.pName)) {
                return true;
            }
        }
        return false;
    }

    /** finished when installed, noFinished with a zip or a part of one, else noDownload. */
    public static ItemState getItemState(Context context, SourceItemData item) {
        return isFinished(context, item) ? ItemState.finished
                : new File(getZipPath(context, item)).length() > 0 ? ItemState.noFinished : ItemState.noDownload;
    }

    /** The item's zip is downloaded whole (a partial download has no readable zip directory). */
    public static boolean hadZip(Context context, SourceItemData item) {
        try {
            new ZipFile(getZipPath(context, item)).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
