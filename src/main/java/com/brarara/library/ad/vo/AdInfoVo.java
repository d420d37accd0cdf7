package com.brarara.library.ad.vo;

import com.google.gson.Gson;

/**
 * One ad as the ad server sends it (element of the reply's data array). showtype "1" is a banner,
 * TYPE_ICON an icon slot, TYPE_POPUP a popup, TYPE_SPLASH a splash; openmode "2" starts
 * packname/activity, any other value opens url.
 */
public class AdInfoVo {
    public static final String TYPE_ICON = "2";
    public static final String TYPE_POPUP = "3";
    public static final String TYPE_SPLASH = "4";

    private static final Gson GSON = new Gson();

    public String aid;
    public String sid;
    public String name;
    public String url;
    public String imgurl;
    public String packname;
    public String activity;
    public String openmode;
    public String pagename;
    public String showtype;
    public String position;
    public int status;
    public int opernateStatus;

    /** The stored form: same fields, no row id yet. */
    public AdInfoEntry convert() {
        return GSON.fromJson(GSON.toJson(this), AdInfoEntry.class);
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
