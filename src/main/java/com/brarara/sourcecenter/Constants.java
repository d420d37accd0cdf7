/*
 * Holds the shared key names, category keywords, storage paths, page size and service endpoints
 * that the rest of the package reads. Config's paths are built once, from external storage, when
 * Config is first loaded, and every Url endpoint is built from DOMAIN plus a path.
 */
package com.brarara.sourcecenter;

import android.os.Environment;

public final class Constants {
    /**
     * The base for every Url constant and for Config.HTPP_ADDRESS, so changing it moves all
     * endpoints at once.
     */
    private static final String DOMAIN = "http://resources.example/";

    public static final String TYPE = "type";
    public static final String KEY = "key";
    public static final String DO_ADJUST_KEY = "do_adjust_key";

    /**
     * Capitalized keywords form one group of categories; the lowercase keywords below form a
     * second, separate group.
     */
    public static final String keyWord_Style = "Style";
    public static final String keyWord_Foundation = "Foundation";
    public static final String keyWord_Lips = "Lips";
    public static final String keyWord_Blusher = "Blusher";
    public static final String keyWord_Shadow = "Shadow";
    public static final String keyWord_Line = "Line";
    public static final String keyWord_Lash = "Lash";
    public static final String keyWord_Eyebrow = "Eyebrow";
    public static final String keyWord_Iris = "Iris";

    public static final String keyWord_Star = "star";
    public static final String keyWord_BREARD = "beard";
    public static final String keyWord_HEADDRESS = "hairdecoration";
    public static final String keyWord_HAIR = "hairstyle";
    public static final String keyWord_GLASS = "glass";
    public static final String keyWord_NECKLACE = "necklace";
    public static final String keyWord_EARRINGS = "earring";
    public static final String keyWord_HAT = "hat";

    public static final String TAG = "Constants";
    public static final String FINISH_SOURCE_CENTER_DETAIL = "finish_detail_center";


    public final static class Config {
        public final static boolean DEBUG = false;
        /**
         * Combines DEBUG with false using a non-short-circuit AND, so it stays false whatever
         * DEBUG is set to.
         */
        public final static boolean DEBUG_OAUTH = DEBUG & false;

        public static final String HTPP_ADDRESS = DOMAIN;

        /**
         * Read once, when Config is initialized, from the external storage root; the two paths
         * below nest under it, giving <root>/brarara/makeuptryroom/.tmp for the cache.
         */
        public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        public final static String BRARARA_PATH_ROOT = SDCARD_PATH + "/brarara";
        public final static String CACHE_FILE_PATH = BRARARA_PATH_ROOT + "/makeuptryroom" + "/.tmp";

        //每页数据加载数目
        public static final int PAGE_SIZE = 10;
    }

    /**
     * The first four endpoints share one path and differ only in name, and URL_DOWNLOAD_RES_ZIP
     * reuses the product endpoint.
     */
    public final static class Url {
        /**下载更新的资源列表*/
        public static final String URL_SOURCE_CENTER_UPDATE_INFO = DOMAIN + "services";
        /**资源中心 推荐列表*/
        public static final String URL_SOURCE_CENTER_RECOMMAND_INFO = DOMAIN + "services";
        /**资源中心 详情列表*/
        public static final String URL_SOURCE_CENTER_DETAIL_INFO = DOMAIN + "services";
        public static final String URL_SOURCE_CENTER_MaterialInformation = DOMAIN + "services";
        /**真的试妆间接口，类型接口*/
        public static final String URL_GET_INFO_TYPE = DOMAIN + "GenuineExperienceColumn";
        /**真的试妆间接口，列表接口*/
        public static final String URL_GET_INFO_LIST = DOMAIN + "GenuineExperienceColumnHome";
        /**真的试妆间接口，产品接口*/
        public static final String URL_GET_INFO_PRODUCE = DOMAIN + "SourceMaterial";
        public static final String URL_DOWNLOAD_RES_ZIP = URL_GET_INFO_PRODUCE;
    }
}
