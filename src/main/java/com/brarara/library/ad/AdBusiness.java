/*
 * Keeps the ad module's state: on/off switches for each ad slot, server timing values, a
 * verification code, and a local SQLite table of ad entries. The constructor restores the switches
 * from a key-value map table through MapBusiness. requestAdsForTab sends device parameters to the
 * ad server; AdResponseListener and AdResponseRunnable then pass the reply back through
 * applyConfig, deleteAll and insertOrReplace on a worker thread. The getters read the ad table,
 * leaving out rows whose opernateStatus is 3. Static methods count ad impressions in a
 * SharedPreferences file and upload the counts, and showSplashAd shows the first splash ad for a
 * page.
 */
package com.brarara.library.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.Response;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.businessPolicy.b.HttpHelper;
import com.brarara.library.DrawableRes;
import com.brarara.library.ad.view.AdIconView;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.ad.vo.AdInfoVo;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.business.MapBusiness;
import com.brarara.library.image.ImageLoader;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.EncodeUtil;
import com.brarara.library.util.HeaderUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdBusiness extends BaseBusiness {

    /**
     * A switch is true only when its config value is exactly 1; a missing or empty value, or any
     * other number, gives false.
     */
    public boolean splashEnabled;// ad
    public boolean bannerEnabled;// ad
    public boolean recommendEnabled;// ad
    public boolean h5Enabled;// ad

    public boolean zcmSplashEnabled;// zcm
    public boolean zcmBannerEnabled;// zcm

    /**
     * startService and requestInterval hold the newest server values, and the last* fields hold
     * the values they replaced in applyConfig. All four are saved in the map table so that
     * loadConfig can restore them on the next start.
     */
    public int startService;
    public int lastStartService;
    public long lastRequestInterval;
    public long requestInterval;

    /**
     * Set from the "status" field of each ad response and not saved, so it is 0 until a response
     * arrives. AdResponseRunnable reads it right after applyConfig and wipes the local ad table
     * when it is 0.
     */
    int status = 0;

    /**
     * Tab names for requestAdsForTab; requestAds passes TAB_INDEX.
     */
    public static String TAB_INDEX = "index";
    public static String TAB_BEAUTY = "beauty";
    public static String TAB_MAKEUP = "makeup";
    public static String TAB_MODEL = "model";
    public static String TAB_PLUGIN = "plugin";
    public static String TAB_SETTING = "setting";
    public static String TAB_SAVE = "save";
    public static String TAB_STAR = "star";
    public static String TAB_EDIT = "edit";
    public static String TAB_SOURCE = "source";
    public static String TAB_BEAUTY_COLLEGE_HOME = "beauty_college_home";
    public static String TAB_PLAYPLUGIN = "playplugin";

    private static AdBusiness instance;
    public Context mContext;
    private SharedPreferences mPreferences;
    private ImageLoader mImageLoader;
    public MapBusiness mMapBusiness;

    public static String TAG = "AdService";
    /**
     * PREF_NAME is the file that holds the impression counters. It is separate from the
     * "pref_ad_cache" file opened in the constructor.
     */
    private static String PREF_NAME = "pref_ad";
    private static String KEY_EVENT_LIST = "key_pref_event_list";
    private static String KEY_CACHE_TIME = "key_pref_cache_time";
    private static String KEY_CACHE_JSON = "key_pref_cache_josn";
    /**
     * 1000 * 60 * 30 = 1,800,000, which is 30 minutes when read as milliseconds.
     */
    public static long CACHE_INTERVAL = 1000 * 60 * 30;

    /**
     * Sent with every ad request, with null or empty sent as "". It is saved in the map table and
     * reset to "" whenever a response has status 0.
     */
    public String verificationCode;

    /**
     * Creates the shared instance on first use from the application context, so an Activity passed
     * in is not held.
     */
    public static AdBusiness getInstance(Context context) {
        if (instance == null) {
            instance = new AdBusiness(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Restores the switches and timing values that applyConfig saved. Each value is parsed with
     * Integer.valueOf or Long.valueOf, and an empty or missing value gives false or 0. A value
     * that fails to parse throws into the outer catch, so every field after it keeps its Java
     * default. For example, gdtsplash "1" and gdtbanner "x" leave splashEnabled true, while
     * bannerEnabled and all later fields stay false, 0 or null.
     */
    private void loadConfig() {
        try {
            String splash = mMapBusiness.getMapValue("gdtsplash");
            String banner = mMapBusiness.getMapValue("gdtbanner");
            String recommend = mMapBusiness.getMapValue("gdtrecommand");
            String h5un = mMapBusiness.getMapValue("gdth5un");

            String zcmSplash = mMapBusiness.getMapValue("zcm_splash");
            String zcmSmallSquare = mMapBusiness.getMapValue("zcm_banner");

            if (!TextUtils.isEmpty(splash)) {
                this.splashEnabled = Integer.valueOf(splash) == 1 ? true : false;
            } else {
                this.splashEnabled = false;
            }

            if (!TextUtils.isEmpty(banner)) {
                this.bannerEnabled = Integer.valueOf(banner) == 1 ? true : false;
            } else {
                this.bannerEnabled = false;
            }

            if (!TextUtils.isEmpty(recommend)) {
                this.recommendEnabled = Integer.valueOf(recommend) == 1 ? true : false;
            } else {
                this.recommendEnabled = false;
            }

            if (!TextUtils.isEmpty(h5un)) {
                this.h5Enabled = Integer.valueOf(h5un) == 1 ? true : false;
            } else {
                this.h5Enabled = false;
            }

            if (!TextUtils.isEmpty(zcmSplash)) {
                this.zcmSplashEnabled = Integer.valueOf(zcmSplash) == 1 ? true : false;
            } else {
                this.zcmSplashEnabled = false;
            }

            if (!TextUtils.isEmpty(zcmSmallSquare)) {
                this.zcmBannerEnabled = Integer.valueOf(zcmSmallSquare) == 1 ? true : false;
            } else {
                this.zcmBannerEnabled = false;
            }

            // May be null when the key was never stored; requestAdsForTab sends null as "".
            this.verificationCode = mMapBusiness.getMapValue("verificationCode");

            String sStartService = mMapBusiness.getMapValue("startService");
            if (!TextUtils.isEmpty(sStartService)) {
                this.startService = Integer.valueOf(sStartService);
            } else {
                this.startService = 0;
            }

            String slastStartService = mMapBusiness.getMapValue("lastStartService");
            if (!TextUtils.isEmpty(slastStartService)) {
                this.lastStartService = Integer.valueOf(slastStartService);
            } else {
                this.lastStartService = 0;
            }

            String slastRequestInterval = mMapBusiness.getMapValue("lastRequestInterval");
            if (!TextUtils.isEmpty(slastRequestInterval)) {
                this.lastRequestInterval = Long.valueOf(slastRequestInterval);
            } else {
                this.lastRequestInterval = 0;
            }

            String srequestInterval = mMapBusiness.getMapValue("requestInterval");
            if (!TextUtils.isEmpty(srequestInterval)) {
                this.requestInterval = Long.valueOf(srequestInterval);
            } else {
                this.requestInterval = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public boolean isZcmBannerEnabled() {
        return zcmBannerEnabled;
    }

    /**
     * Gives BaseBusiness and MapBusiness the same database name that AdDatabaseHelper uses for its
     * map and ad tables. loadConfig must run last because it reads through mMapBusiness.
     */
    public AdBusiness(Context context) {
        super(context, "gy_library_ad.db");
        this.mContext = context;
        mPreferences = mContext.getSharedPreferences("pref_ad_cache", Context.MODE_PRIVATE);
        mMapBusiness = new MapBusiness(context, "gy_library_ad.db");
        loadConfig();
    }

    /**
     * Creates the ImageLoader on first call and returns the same one afterwards.
     */
    public ImageLoader getCacheBusiness() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mContext);
        }
        return mImageLoader;
    }


    /**
     * Each getter builds a WHERE clause and returns null when queryAdsWhere returns null. Values
     * pass through sqlEscapeString, which wraps them in single quotes and doubles any inner quote.
     * String.valueOf turns a null argument into the text "null", so such a call matches rows whose
     * field holds that literal text.
     */
    public ArrayList<AdInfoEntry> getAllAds() {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getAdsByPage(String pagename) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getAdsByPosition(String position) {
        // A prefix match: "top" matches "top" and "top_1". A null position becomes "null%". The %
        // and _ characters inside position still act as LIKE wildcards, because sqlEscapeString
        // escapes only quotes.
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND position LIKE " + DatabaseUtils.sqlEscapeString(position + "%") + " ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getAdsByPageAndType(String pagename, String showtype) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " AND showtype= " + DatabaseUtils.sqlEscapeString(String.valueOf(showtype)) + " ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getPopupAds(String pagename) {
        // The showtype constant is placed between quotes without escaping.
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " AND showtype= '" + AdInfoVo.TYPE_POPUP + "' ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getSplashAds(String pagename) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " AND showtype= '" + AdInfoVo.TYPE_SPLASH + "' ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getAdsByPageAndPosition(String pagename, String position) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " AND position= " + DatabaseUtils.sqlEscapeString(String.valueOf(position)) + " ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public ArrayList<AdInfoEntry> getAdsByPageTypePosition(String pagename, String showtype, String position) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND pagename= " + DatabaseUtils.sqlEscapeString(String.valueOf(pagename)) + " AND showtype= " + DatabaseUtils.sqlEscapeString(String.valueOf(showtype)) + " AND position= " + DatabaseUtils.sqlEscapeString(String.valueOf(position)) + " ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    /**
     * Returns the first row for the aid, or null when the query returns null.
     */
    public AdInfoEntry getAdById(String aid) {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND aid= " + DatabaseUtils.sqlEscapeString(String.valueOf(aid)) + " ");
        return entries != null ? entries.get(0) : null;
    }


    /**
     * Online ads are rows with status 1.
     */
    public ArrayList<AdInfoEntry> getOnlineAds() {
        List<AdInfoEntry> entries = queryAdsWhere(" opernateStatus!=3 AND status= 1 ");
        return entries != null ? (ArrayList<AdInfoEntry>) entries : null;
    }

    public void requestAds(AdCallback callback) {
        requestAdsForTab(callback, TAB_INDEX);
    }

    /**
     * Sends one ad request, or calls onFinished at once when there is no network. The body is a
     * JSON object with a single "contentStream" field whose value is a string: the CommonParams
     * JSON with verificationCode added. For example:
     * {"contentStream":"{...,\"verificationCode\":\"\"}"}. A reply goes to AdResponseListener and
     * a Volley error goes to AdErrorListener. Any exception or error thrown while building the
     * request also ends in onFinished.
     */
    public void requestAdsForTab(AdCallback callback, String tab) {
        try {
            boolean isNetworkAvailable = HttpHelper.isNetworkAvailable(mContext);
            if (!isNetworkAvailable) {
                if (callback != null)
                    callback.onFinished();
                return;
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams p = new CommonParams(mContext);
            JSONObject requestVo = new JSONObject(p.getParamsJson());
            requestVo.put("verificationCode", TextUtils.isEmpty(verificationCode) ? "" : verificationCode);
            params.put("contentStream", requestVo.toString());
            if (AdConfig.DEBUG)
                Log.e(TAG, "url=" + AdConfig.AD_URL + "\n" + params.toString());
            // Both listeners share the same callback, so the caller learns about the end of the
            // refresh through whichever one fires.
            AdInfoRequest request = new AdInfoRequest(this, AdConfig.AD_URL, new JSONObject(params), new AdResponseListener(this, callback), new AdErrorListener(this, callback));
            HeaderUtil.addRequest(mContext, request);
        } catch (Exception e) {
            e.printStackTrace();
            if (AdConfig.DEBUG)
                Log.e(TAG, e.getMessage());
            if (callback != null)
                callback.onFinished();
        } catch (Throwable err) {
            err.printStackTrace();
            if (AdConfig.DEBUG)
                Log.e(TAG, err.getMessage());
            if (callback != null)
                callback.onFinished();
        }
    }

    /**
     * Copies the switch and timing values from a response into the fields, then saves them in the
     * map table. optInt and optLong return 0 for a missing key, so an absent key turns its switch
     * off and stores "0". startService is shifted into lastStartService before it is overwritten:
     * a stored 2 and a response value of 5 give lastStartService 2 and startService 5. The same
     * shift applies to requestInterval. Does nothing for a null object, and changes fields without
     * saving them when mMapBusiness is null.
     */
    public void applyConfig(JSONObject jsonObject, boolean networkSuccess) {
        try {
            if (jsonObject != null) {
                int gdtsplash = jsonObject.optInt("gdtsplash");
                int gdtbanner = jsonObject.optInt("gdtbanner");
                int gdtrecommand = jsonObject.optInt("gdtrecommand");
                int gdth5un = jsonObject.optInt("gdth5un");

                int zcmSplash = jsonObject.optInt("zcm_splash");
                int zcmBanner = jsonObject.optInt("zcm_banner");
                status = jsonObject.optInt("status");

                lastStartService = startService;
                startService = jsonObject.optInt("startService");

                lastRequestInterval = requestInterval;
                requestInterval = jsonObject.optLong("requestInterval");


                splashEnabled = gdtsplash == 1;
                bannerEnabled = gdtbanner == 1;
                recommendEnabled = gdtrecommand == 1;
                h5Enabled = gdth5un == 1;

                zcmSplashEnabled = zcmSplash == 1;
                zcmBannerEnabled = zcmBanner == 1;

                if (mMapBusiness != null) {
                    mMapBusiness.insertOrReplaceMapEntry("gdtsplash", "" + gdtsplash);
                    mMapBusiness.insertOrReplaceMapEntry("gdtbanner", "" + gdtbanner);
                    mMapBusiness.insertOrReplaceMapEntry("gdtrecommand", "" + gdtrecommand);
                    mMapBusiness.insertOrReplaceMapEntry("gdth5un", "" + gdth5un);

                    mMapBusiness.insertOrReplaceMapEntry("zcm_splash", "" + zcmSplash);
                    mMapBusiness.insertOrReplaceMapEntry("zcm_banner", "" + zcmBanner);

                    // When networkSuccess is false (how AdResponseRunnable calls it), the code
                    // comes from the response unless status is 0, and no rows are deleted here.
                    if (networkSuccess == false) {
                        if (status == 0) {
                            verificationCode = "";
                        } else {
                            verificationCode = jsonObject.optString("verificationCode", "");
                        }
                        mMapBusiness.insertOrReplaceMapEntry("verificationCode", verificationCode);
                    } else {
                        // When networkSuccess is true and status is 0, the code is cleared and the
                        // ad table is emptied here. With a nonzero status, the stored code stays
                        // as it was.
                        if (status == 0) {
                            verificationCode = "";
                            mMapBusiness.insertOrReplaceMapEntry("verificationCode", verificationCode);
                            // The count is taken before deleteAll so the broadcast goes out only
                            // if there were rows to remove.
                            int counts = queryTotalCounts();
                            deleteAll();
                            if (counts > 0) {
                                // 广告数据发生变化
                                Intent intent = new Intent("com.brarara.action.AD_DATA_CHANGE");
                                mContext.sendBroadcast(intent);
                            }
                        }
                    }

                    // Saved after the branch so that loadConfig restores the current and previous
                    // values on the next start.
                    mMapBusiness.insertOrReplaceMapEntry("startService", "" + startService);
                    mMapBusiness.insertOrReplaceMapEntry("lastStartService", "" + lastStartService);
                    mMapBusiness.insertOrReplaceMapEntry("requestInterval", "" + requestInterval);
                    mMapBusiness.insertOrReplaceMapEntry("lastRequestInterval", "" + lastRequestInterval);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    @Override
    public boolean deleteWithId(long id) {
        boolean result = false;
        try {
            result = AdInfoEntry.SCHEMA.deleteWithId(mSQLiteDatabase, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * where is raw SQL, so callers must escape any values they put in it, as AdResponseRunnable
     * does with sqlEscapeString.
     */
    public boolean deleteAdsWhere(String where) {
        boolean result = false;
        try {
            result = AdInfoEntry.SCHEMA.deleteWithWhere(mSQLiteDatabase, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void deleteAll() {
        AdInfoEntry.SCHEMA.deleteAll(mSQLiteDatabase);
    }

    @Override
    public long insertOrReplace(BaseEntry entry) {
        mSQLiteDatabase.beginTransaction();
        long result;
        try {
            String where = "aid=" + DatabaseUtils.sqlEscapeString(String.valueOf(((AdInfoEntry) entry).aid));
            result = AdInfoEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, where, entry);
            mSQLiteDatabase.setTransactionSuccessful();
        } finally {
            mSQLiteDatabase.endTransaction();
        }

        return result;
    }


    @Override
    public List<AdInfoEntry> queryAll() {
        return AdInfoEntry.SCHEMA.queryWithWhere(mSQLiteDatabase, " opernateStatus!=3 ", new AdInfoEntry());
    }

    /**
     * Adds no filter of its own, so callers include the opernateStatus!=3 clause themselves.
     */
    public List<AdInfoEntry> queryAdsWhere(String where) {
        return AdInfoEntry.SCHEMA.queryWithWhere(mSQLiteDatabase, where, new AdInfoEntry());
    }

    @Override
    public int queryTotalCounts() {
        return AdInfoEntry.SCHEMA.queryCount(mSQLiteDatabase, " opernateStatus!=3 ");
    }


    /**
     * Adds one to the impression counter for an ad. The key is aid#sid#slot, where slot is the
     * position or, if that is empty, pagename_showtype. For example, aid 12, sid 3, an empty
     * position, page "index" and type "splash" give the key "12#3#index_splash". commit writes
     * synchronously, and any exception is dropped.
     */
    public static void countAdShow(Context context, AdInfoEntry entry) {
        try {
            Context appContext = context.getApplicationContext();
            SharedPreferences shared = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String slot = entry.getPosition();
            if (TextUtils.isEmpty(slot)) {
                slot = entry.getPagename() + "_" + entry.getShowtype();
            }
            // uploadAdStatistics splits this key on '#' and reads the first three parts.
            String key = entry.getAid() + "#" + entry.getSid() + "#" + slot;
            int count = shared.getInt(key, 0);
            count++;
            shared.edit().putInt(key, count).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Removes every counter stored in PREF_NAME.
     */
    public static void clearAdStatistics(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unchecked")
    public static void uploadAdStatistics(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            SharedPreferences shared = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            Map<String, Integer> map = (Map<String, Integer>) shared.getAll();
            if (map != null && map.size() > 0) {
                JSONArray jsonArr = new JSONArray();
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    try {
                        JSONObject jobj = new JSONObject();
                        // A key with fewer than three '#' parts throws
                        // ArrayIndexOutOfBoundsException, and the inner catch skips that key.
                        String id = key.split("#")[0];
                        String sid = key.split("#")[1];
                        String pos = key.split("#")[2];
                        jobj.put("id", id);
                        jobj.put("sid", sid);
                        jobj.put("pos", pos);
                        jobj.put("ct", map.get(key));
                        jsonArr.put(jobj);
                    } catch (Exception e) {
                    }
                }
                String json = jsonArr.toString();
                // The array is empty only when no key could be parsed, and in that case nothing is
                // sent.
                if (jsonArr.length() == 0) {
                    if (AdConfig.DEBUG)
                        Log.e(TAG, "statis is empty");
                } else {
                    if (AdConfig.DEBUG)
                        Log.e(TAG, "statis=" + jsonArr.toString());
                    CommonParams p = new CommonParams(appContext);
                    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("channle", p.getChannel());
                    params.put("vc", String.valueOf(p.getVersionCode()));
                    params.put("vn", String.valueOf(p.getVersionName()));
                    params.put("imsi", EncodeUtil.encode(p.getImsi()));
                    params.put("imei", EncodeUtil.encode(p.getImei()));
                    params.put("contentStream", json);
                    Response.Listener<JSONObject> listener = new StatisticResponseListener(context);
                    Response.ErrorListener errorListener = new SilentErrorListener();
                    StatisticRequest request = new StatisticRequest(AdConfig.STAT_URL, new JSONObject(params), listener, errorListener);
                    HeaderUtil.addRequest(context, request);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Shows a page's splash ad inside parentView, with a close icon in the top-right corner (10dp
     * padding and margins). When the page has no splash ads it calls showDone(false) at once.
     * parentView is hidden while the view tree is built and shown once the content is attached.
     * The close icon reports through SplashCloseListener, and the ad view reports through
     * SplashAdViewListener. If an exception is thrown, it is only logged and splashAdListener is
     * not called from here.
     */
    public void showSplashAd(final Activity activity, final ViewGroup parentView, String pageName, AdIconView.SplashAdListener splashAdListener) {
        try {
            ArrayList<AdInfoEntry> ads = getSplashAds(pageName);
            if (ads != null && !ads.isEmpty()) {
                AdIconView iconView = new AdIconView(activity);
                iconView.setAdjustViewBounds(true);
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FrameLayout contentView = new FrameLayout(activity);
                ImageView iconDel = new ImageView(activity);
                iconDel.setImageResource(DrawableRes.gy_ad_del);
                int padding = DensityUtil.dpToPx(activity, 10.0F);
                iconDel.setPadding(padding, padding, padding, padding);
                parentView.setVisibility(View.INVISIBLE);
                iconDel.setOnClickListener(new SplashCloseListener(this, splashAdListener));
                iconView.setSplashAdListener(new SplashAdViewListener(this, parentView, splashAdListener));
                contentView.addView(iconView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                llp.gravity = Gravity.TOP | Gravity.RIGHT;
                llp.topMargin = DensityUtil.dpToPx(activity, 10.0F);
                llp.rightMargin = DensityUtil.dpToPx(activity, 10.0F);
                contentView.addView(iconDel, llp);

                // The loop breaks after its first pass, so only the first ad is shown.
                for (int i = 0; i < ads.size(); i++) {
                    iconView.setDataSource(ads.get(i));
                    break;
                }
                if (0 < ads.size()) {
                    parentView.setVisibility(View.VISIBLE);
                    parentView.addView(contentView);
                }
            } else if (splashAdListener != null) {
                splashAdListener.showDone(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (AdConfig.DEBUG)
                Log.e(TAG, "refreshSplashAd = " + e.getMessage());
        }
    }


}
