/*
 * Installs three bundled asset zips (makeup.zip, decorate.zip, starmakeup.zip) into app storage
 * and keeps each in step with the installed app version. Each loader wipes its folder and unzips
 * again when the folder is missing or the stored version name is below a per-package minimum.
 * Otherwise, when the stored version name or stored debug version differs from the current one, it
 * records the new values and merges the bundled config into the existing one through updateData.
 * The loaders run in a fixed order either on the AsyncTask background thread or synchronously
 * through loadResource. Version records live in SharedPreferences under the tag constants.
 */
package com.brarara.sourcecenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.util.Log;

import com.brarara.Logger;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sourcecenter.vo.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadResourceTask extends AsyncTask<Void, Void, Void> {
    private final String LOG_TAG = LoadResourceTask.class.getSimpleName();

    /**
     * Preference keys under which the decorate loader stores the app version name and
     * CURRENT_DEBUG_VERSION.
     */
    public final static String versionname_tag = "decorate_versionname_tag";   // 资源版本名
    public final static String versioncode_tag = "decorate_versionname_code";   // 资源版本号

    /**
     * Star equivalents of the tags above; isStarNeedToInit reads the same literal strings.
     */
    public final static String versionname_star_tag = "star_versionname_tag";   // 资源版本名
    public final static String versioncode_star_tag = "star_versionname_code";   // 资源版本号

    /**
     * 资源版本号
     */
    public static int CURRENT_DEBUG_VERSION = 1000;
    public static int CURRENT_DEBUG_VERSION_THEME = 2;

    private Context mContext;
    /**
     * Preference file for the makeup loader; clearDowanload also stores its once-per-version
     * cleanup marker here.
     */
    public static String LOAD_RESOURCE_RECORD = "load_resource_record";
    public static String LOAD_DECORATE_RESOURCE_RECORD = "load_decorate_resource_record";
    public static String LOAD_STARMAKEUP_RESOURCE_RECORD = "load_decorate_resource_record";

    /**
     * Key holding the app version name at which the download folders were last wiped, so that wipe
     * happens once per version.
     */
    private final String CLEAN_DOWNLOAD_VERSION_TAG = "clean_download_tag";

    public LoadResourceTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // An exception from one loader skips the loaders after it and is only printed, so the task
        // still completes normally.
        try {
            Log.e(LOG_TAG, "loadAssetsResource begin");
            loadAssetsResource();
            loadDecorateAssetsResource();
            loadStarAssetsResource();
            Log.e(LOG_TAG, "loadAssetsResource end");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same sequence on the caller's thread, without the onPostExecute notification.
     */
    public void loadResource() {
        try {
            Log.e(LOG_TAG, "loadAssetsResource begin");
            //聚焦美
            loadAssetsResource();
            //装饰美
            loadDecorateAssetsResource();
            // 明星妆
            loadStarAssetsResource();

            Log.e(LOG_TAG, "loadAssetsResource end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the star folder exists, the stored name equals the current version
     * name, and the stored code equals CURRENT_DEBUG_VERSION. A missing name compares unequal, a
     * missing code reads as 0, and any exception leaves the answer true.
     */
    public static boolean isStarNeedToInit(Context context) {
        boolean needToInit = true;
        try {
            if (new File(PathUtil.getStarMakeupPath(context)).exists()) {
                SharedPreferences sharepre = context.getSharedPreferences(LOAD_STARMAKEUP_RESOURCE_RECORD,
                        Context.MODE_PRIVATE);
                boolean versionNameSame = true;
                versionNameSame = getVersionName(context).equals(
                        sharepre
                                .getString(
                                        "star_versionname_tag",
                                        null));

                boolean versionCodeDiffrent = CURRENT_DEBUG_VERSION != sharepre
                        .getInt(
                                "star_versionname_code",
                                0);

                if (versionNameSame && !versionCodeDiffrent) {
                    needToInit = false;
                }
            }
        } catch (Exception e) {

        }
        return needToInit;
    }

    /**
     * Same check for the makeup folder and its keys; unlike the loaders, neither check applies
     * isLowVersion.
     */
    public static boolean isNeedToInit(Context context) {
        boolean needToInit = true;
        try {
            if (new File(PathUtil.getMakeupPath(context)).exists()) {
                SharedPreferences sharepre = context.getSharedPreferences(LOAD_RESOURCE_RECORD,
                        Context.MODE_PRIVATE);
                boolean versionNameSame = true;
                versionNameSame = getVersionName(context).equals(
                        sharepre
                                .getString(
                                        "currentVersionName",
                                        null));

                boolean versionCodeDiffrent = CURRENT_DEBUG_VERSION != sharepre
                        .getInt(
                                "current_debug_version",
                                0);

                if (versionNameSame && !versionCodeDiffrent) {
                    needToInit = false;
                }
            }
        } catch (Exception e) {

        }
        return needToInit;
    }

    /**
     * Chooses between a full reinstall and a config merge, depending on the folder and the stored
     * version record.
     */
    public void loadAssetsResource() throws NameNotFoundException, IOException, JSONException {
        SharedPreferences pre = mContext.getSharedPreferences(LOAD_RESOURCE_RECORD,
                Context.MODE_PRIVATE);

        // For example, a stored "5.1.9" in package com.brarara.makeup is below "5.2.0", so the
        // folder is reinstalled even though it exists.
        if (!new File(PathUtil.getMakeupPath(mContext)).exists() || isLowVersion(mContext, pre, "currentVersionName")) {
            // Clearing runs before unzipping so no files from the old install are left; it may
            // also wipe the download folders once per app version.
            clearSourceDir();
            FileUtils.copyAndUnzipAssets2SD(mContext, "makeup.zip");
            Editor editor = pre.edit();
            // The record is written only after the copy returns, so a failed copy leaves the
            // folder gone and the next run reinstalls.
            editor.putString("currentVersionName", getVersionName(mContext));
            editor.putInt("current_debug_version", CURRENT_DEBUG_VERSION);
            editor.commit();
        } else {
            boolean versionNameDiffrent = true;
            versionNameDiffrent = !getVersionName(mContext).equals(
                    pre
                            .getString(
                                    "currentVersionName",
                                    null));

            boolean versionCodeDiffrent = CURRENT_DEBUG_VERSION != pre
                    .getInt(
                            "current_debug_version",
                            0);

            // The record is committed before updateData runs, so a merge that throws is not
            // retried on the next run.
            if (versionNameDiffrent || versionCodeDiffrent) {
                String sources = "makeup.zip";

                Editor editor = pre.edit();
                editor.putString("currentVersionName", getVersionName(mContext));
                editor.putInt("current_debug_version", CURRENT_DEBUG_VERSION);
                editor.commit();

                updateData(pre, PathUtil.getMakeupConfigPath(mContext), sources);
            }
        }
    }

    /**
     * Reads the old config into memory, extracts the bundled zip into the folder holding
     * configPath, re-reads the config found there, and writes a merged result back.
     */
    private void updateData(SharedPreferences pre, String configPath, String sources) throws IOException, JSONException {
        boolean initialized = true;
        String configString = FileUtils.readStringFromFile(configPath);
        JSONObject configJson = null;
        // With a null or empty old config, its folder is deleted before extraction and configJson
        // stays null, so nothing is merged afterward.
        if (configString != null && !configString.isEmpty()) {
            configJson = new JSONObject(configString);
        } else {
            initialized = false;
            FileUtils.deleteFile(new File(configPath).getParentFile());
        }

        // A top-level "config" key selects the parameter-list merge below; any other shape gets
        // the key-by-key overwrite.
        if (configJson != null && configJson.has("config")) {
            initialized = true;
        } else {
            initialized = false;
        }

        FileUtils.unzip(mContext.getAssets().open(sources), new File(configPath).getParent());

        if (configJson != null) {
            String toConfigString = FileUtils.readStringFromFile(configPath);
            JSONObject toConfigJson = new JSONObject(toConfigString);

            if (initialized) {
                List<CombineParam> combineParams = new ArrayList<>();
                List<SingleParam> singleParams = new ArrayList<>();
                // Both configs are parsed into combined and single parameter lists so that entries
                // can be compared.
                JsonParamUtil.parseJsonToObj(combineParams, singleParams, configJson);

                List<CombineParam> toCombineParams = new ArrayList<>();
                List<SingleParam> toSingleParams = new ArrayList<>();
                JsonParamUtil.parseJsonToObj(toCombineParams, toSingleParams, toConfigJson);

                // Only entries not already present, judged by their equals, are appended, so old
                // entries keep their position and content and new ones come after.
                for (CombineParam item : toCombineParams) {
                    if (!combineParams.contains(item)) {
                        combineParams.add(item);
                    }
                }

                for (SingleParam item : toSingleParams) {
                    if (!singleParams.contains(item)) {
                        singleParams.add(item);
                    }
                }

                // Each parameter goes in as its toString text, so the array at first holds JSON
                // objects quoted as strings.
                JSONArray jsonArray = new JSONArray();
                for (CombineParam item : combineParams) {
                    String combineString = item.toString();
                    Logger.log("Source", "combineString \n" + combineString);
                    jsonArray.put(combineString);
                }

                for (SingleParam item : singleParams) {
                    String singleString = item.toString();
                    Logger.log("Source", "singleString \n" + singleString);
                    jsonArray.put(singleString);
                }

                JSONObject toJson = new JSONObject();
                toJson.put("config", jsonArray);

                // Unquotes those strings back into nested objects. For example, an element
                // serialized as "{\"a\":1}" loses its backslashes and then its outer quotes,
                // becoming {"a":1}. Every space and backslash in the whole text is removed as
                // well, including any inside values.
                String configStringFinal = toJson.toString().replace("\\n", "").replace("\\", "").replace(" ", "")
                        .replace("\"{", "{")
                        .replace("}\"", "}");

                Logger.log("Source", "configString \n" + configStringFinal);
                FileUtils.writeStringToFile(configPath, configStringFinal);

            } else {
                // Each top-level key of the new config replaces the same key in the old one, and
                // keys found only in the old config are kept.
                Iterator<String> keys = toConfigJson.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    // Tries the value as an array, then an object, then a string; a key whose
                    // value fits none of these keeps its old value.
                    try {
                        JSONArray jsonArray = toConfigJson.getJSONArray(key);
                        configJson.put(key, jsonArray);
                    } catch (Throwable e) {
                        try {
                            JSONObject jsonObject = toConfigJson.getJSONObject(key);
                            configJson.put(key, jsonObject);
                        } catch (Throwable e1) {
                            try {
                                String name = toConfigJson.getString(key);
                                configJson.put(key, name);
                            } catch (Throwable e2) {}
                        }
                    }
                }

                FileUtils.writeStringToFile(configPath, configJson.toString());
            }
        }
    }

    /**
     * Same install-or-merge flow as loadAssetsResource, for decorate.zip with the decorate
     * preference file and tags.
     */
    public void loadDecorateAssetsResource() throws NameNotFoundException, IOException, JSONException {
        SharedPreferences pre = mContext.getSharedPreferences(LOAD_DECORATE_RESOURCE_RECORD,
                Context.MODE_PRIVATE);

        if (!new File(PathUtil.getDecoratePath(mContext)).exists() || isLowVersion(mContext, pre, versionname_tag)) {
            clearDecorateSourceDir();

            FileUtils.copyAndUnzipDecorateAssets2SD(mContext, "decorate.zip");
            Editor editor = pre.edit();
            editor.putString(versionname_tag,
                    getVersionName(mContext));
            editor.putInt(versioncode_tag, CURRENT_DEBUG_VERSION);
            editor.commit();
        } else {
            boolean versionNameDiffrent = true;
            versionNameDiffrent = !getVersionName(mContext).equals(
                    pre
                            .getString(versionname_tag, null));

            boolean versionCodeDiffrent = CURRENT_DEBUG_VERSION != pre
                    .getInt(versioncode_tag, 0);

            if (versionNameDiffrent || versionCodeDiffrent) {

                Editor editor = pre.edit();
                editor.putString(versionname_tag,
                        getVersionName(mContext));
                editor.putInt(versioncode_tag, CURRENT_DEBUG_VERSION);
                editor.commit();
                updateData(pre, PathUtil.getDecorateConfigPath(mContext), "decorate.zip");
            }
        }
    }

    /**
     * Same flow again for starmakeup.zip with the star tags.
     */
    public void loadStarAssetsResource() throws NameNotFoundException, IOException, JSONException {
        SharedPreferences pre = mContext.getSharedPreferences(LOAD_STARMAKEUP_RESOURCE_RECORD,
                Context.MODE_PRIVATE);

        if (!new File(PathUtil.getStarMakeupPath(mContext)).exists() || isLowVersion(mContext, pre, versionname_star_tag)) {
            clearStarSourceDir();

            FileUtils.copyAndUnzipStarMakeupAssets2SD(mContext, "starmakeup.zip");
            Editor editor = pre.edit();
            editor.putString(versionname_star_tag,
                    getVersionName(mContext));
            editor.putInt(versioncode_star_tag, CURRENT_DEBUG_VERSION);
            editor.commit();
        } else {
            boolean versionNameDiffrent = true;
            versionNameDiffrent = !getVersionName(mContext).equals(
                    pre
                            .getString(versionname_star_tag, null));

            boolean versionCodeDiffrent = CURRENT_DEBUG_VERSION != pre
                    .getInt(versioncode_star_tag, 0);

            if (versionNameDiffrent || versionCodeDiffrent) {
                Editor editor = pre.edit();
                editor.putString(versionname_star_tag,
                        getVersionName(mContext));
                editor.putInt(versioncode_star_tag, CURRENT_DEBUG_VERSION);
                editor.commit();
                updateData(pre, PathUtil.getStarConfigPath(mContext), "starmakeup.zip");
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        // Notifies only when the context is a SourceCenterActivity, and does so before the
        // cancellation check.
        if (mContext != null && (mContext instanceof SourceCenterActivity)) {
            ((SourceCenterActivity) mContext).onLoadAssetsDone();
        }

        if (isCancelled()) {
            return;
        }

        super.onPostExecute(result);
    }

    /**
     * Each clear method deletes one group's folder and then runs the shared once-per-version
     * download cleanup.
     */
    private void clearSourceDir() {
        FileUtils.deleteFile(new File(PathUtil.getMakeupPath(mContext)));
        clearDowanload();
    }

    private void clearDecorateSourceDir() {
        FileUtils.deleteFile(new File(PathUtil.getDecoratePath(mContext)));
        clearDowanload();
    }

    private void clearStarSourceDir() {
        FileUtils.deleteFile(new File(PathUtil.getStarMakeupPath(mContext)));
        clearDowanload();
    }

    /**
     * Deletes the source zip path and the source center folder at most once per app version name;
     * errors are printed and swallowed so the caller's reinstall goes on.
     */
    private void clearDowanload() {
        try {
            SharedPreferences pre = mContext.getSharedPreferences(LOAD_RESOURCE_RECORD, Context.MODE_PRIVATE);
            String versionName = pre.getString(CLEAN_DOWNLOAD_VERSION_TAG, null);
            String curVersionName = getVersionName(mContext);
            // A null marker (first run) or a marker such as "5.1" while the app is at "5.2"
            // triggers the wipe; a matching marker skips it.
            if (versionName == null || !versionName.equals(curVersionName)) {
                FileUtils.deleteFile(new File(PathUtil.getSourceZipPath(mContext)));
                FileUtils.deleteFile(new File(PathUtil.getSourceCenterDir(mContext)));
                pre.edit().putString(CLEAN_DOWNLOAD_VERSION_TAG, curVersionName).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A NameNotFoundException propagates to the caller, and each loader passes it on.
     */
    public static String getVersionName(Context context) throws NameNotFoundException {
        return context.getPackageManager().
                        getPackageInfo(
                                context.getPackageName(), 0).versionName;
    }

    /**
     * Lowest stored version that is kept as is: "5.2.0" for package com.brarara.makeup, "1.1" for
     * any other package.
     */
    private static String getAllowLowestVersion(Context context) {
        String packageName = context.getPackageName();

        if (packageName.equals("com.brarara.makeup")) {
            return "5.2.0";
        } else {
            return "1.1";
        }
    }

    /**
     * A missing record counts as low, so a first run always takes the full reinstall path.
     */
    public static boolean isLowVersion(Context context, SharedPreferences pre, String tag) {
        String preVersion = pre.getString(tag, null);
        return preVersion == null || compareVersion(preVersion, getAllowLowestVersion(context)) < 0;
    }

    /** Compares dotted versions number by number, so "10.0" is above "5.2.0". */
    private static int compareVersion(String version, String other) {
        // Missing trailing parts count as 0, so "5.2" equals "5.2.0"; the result is the first
        // nonzero difference, e.g. "5.1.9" against "5.2.0" gives 1 - 2 = -1.
        String[] parts = version.split("\\."), others = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            int diff = versionPart(parts, i) - versionPart(others, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The leading number of the i-th part, 0 when there is none. */
    private static int versionPart(String[] parts, int i) {
        // Keeps the digits before the first non-digit, so "2-beta" gives 2 and "rc1" gives 0; a
        // digit run beyond int range makes parseInt throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
