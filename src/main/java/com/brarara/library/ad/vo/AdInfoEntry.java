/*
 * Holds the same fields as AdInfoVo, so AdInfoVo.convert can copy a server ad into this stored
 * form through Gson. BaseEntry supplies the row handling, and SCHEMA is built from this class.
 */
package com.brarara.library.ad.vo;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * One stored ad (table AdInfoEntry of gy_library_ad.db). opernateStatus 3 marks an ad the server
 * removed.
 */
public class AdInfoEntry extends BaseEntry {
    public static final EntrySchema SCHEMA = new EntrySchema(AdInfoEntry.class);

    public String aid;
    public String sid;
    public String name;
    public String url;
    /**
     * Image that AdIconView loads for icons, splashes and popups.
     */
    public String imgurl;
    /**
     * An empty value makes AdIconView.open start the activity in the app's own package.
     */
    public String packname;
    public String activity;
    /**
     * With "2" and a non-empty activity, the ad starts packname/activity; with any other value it
     * opens url.
     */
    public String openmode;
    public String pagename;
    /**
     * Uses the same codes as AdInfoVo: "1" for a banner, then TYPE_ICON, TYPE_POPUP and
     * TYPE_SPLASH.
     */
    public String showtype;
    public String position;
    public int status;
    public int opernateStatus;

    public String getAid() {
        return aid;
    }

    public String getSid() {
        return sid;
    }

    public String getPagename() {
        return pagename;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Only these six fields have setters; the others are read or set through the public fields.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setOpenmode(String openmode) {
        this.openmode = openmode;
    }
}
