/*
 * Holds one plugin entry, filled from plugin XML attributes, from a database Cursor row or from a
 * Parcel, and passed around as Parcelable or Serializable. Several getters derive values rather
 * than return fields: the name follows the default locale, icon strings split into path and suffix
 * at '#', and the icon set is picked by screen density. The description also has literal
 * backslash-n turned into <br>. toAdInfo copies the entry into an AdInfoEntry, and equality uses
 * only the name.
 */
package com.brarara.makeup.pluginFramework;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarara.library.ad.vo.AdInfoEntry;

import java.io.Serializable;
import java.util.Locale;

public class PluginInfo implements Parcelable,Serializable{
    private String name; // 中文名称
    private String englishName; // 英文名称
    private String version;   // 版本号（名称）
    private int versionCode;   // 版本号（数字）
    /**
     * May hold "path#suffix", which getIconPath and getIconSuffix split; icon720 takes the same
     * form.
     */
    private String icon;   // 图标
    private String icon720;   // 图标(720)
    private String iconShort;   // 短图标
    private String apk;   // apk包
    private String url;   // web地址
    private  String iconUrl;
    private String packageName; // 包名
    private String activity; // 启动页面
    private String md5;    // MD5校验和
    private String desc;   // xml中插件描述
    private int level;     // 插件重要程度
    private int size;      // 插件的大小
    private int play;
    private PluginType type; //插件安装类型
    private int order;

    @SuppressWarnings("unused")
    private boolean flag;

    @SuppressWarnings("unused")
    private String extra;

    private boolean selected;

    /**
     * Returns englishName whenever the default locale's language is not zh, even if englishName is
     * null; for example, an en locale gives englishName and zh_CN gives name.
     */
    public String getName() {
        try {
            if (!"zh".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                return englishName;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getEnglishName() {
        return englishName;
    }
    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public int getVersionCode() {
        return versionCode;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
    /**
     * Text that won't parse, including null or empty, throws NumberFormatException and leaves
     * versionCode unchanged; parseLevel follows the same rule for level.
     */
    public void parseVersionCode(String versionCode) {
        try {
            this.versionCode = Integer.parseInt(versionCode);
        } catch (NumberFormatException ex) {
            // Do nothing
        }
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the text before the first '#', the whole icon when there is no '#', or "" for null
     * or empty; "a.png#b" gives "a.png".
     */
    public String getIconPath() {
        if (!android.text.TextUtils.isEmpty(icon)) {
            if (icon.contains("#")) {
                return icon.split("#", -1)[0];
            }
            return icon;
        } else {
            return "";
        }
    }
    /**
     * Returns the piece between the first and second '#', so "a.png#b" gives "b" and "a.png#"
     * gives "" because the -1 limit keeps trailing empty pieces. Without a '#' it returns the
     * whole icon, and null or empty gives "".
     */
    public String getIconSuffix() {
    	if (!android.text.TextUtils.isEmpty(icon)) {
            if (icon.contains("#")) {
                return icon.split("#", -1)[1];
            }
            return icon;
        } else {
            return "";
        }
    }

    public String getIcon720() {
        return icon720;
    }

    public void setIcon720(String icon720) {
        this.icon720 = icon720;
    }

    /**
     * When icon720 is null or empty this falls back to the base icon path; otherwise it splits
     * icon720 like getIconPath.
     */
    public String getIcon720Path() {
        if (!android.text.TextUtils.isEmpty(icon720)) {
            if (icon720.contains("#")) {
                return icon720.split("#")[0];
            }
            return icon720;
        } else {
            return getIconPath();
        }
    }
    /**
     * Falls back to the base icon's suffix when icon720 is null or empty.
     */
    public String getIcon720Suffix() {
        if (!android.text.TextUtils.isEmpty(icon720)) {
            if (icon720.contains("#")) {
                return icon720.split("#")[1];
            }
            return icon720;
        } else {
            return getIconSuffix();
        }
    }
    /**
     * Densities of 320 dpi and up use the 720 icon and lower ones the base icon: 480 picks
     * getIcon720Path and 240 picks getIconPath. getIconSuffixForDensity uses the same threshold.
     */
    public String getIconPathForDensity(int densityDPI) {
        if (densityDPI >= 320) {
            return getIcon720Path();
        } else {
            return getIconPath();
        }
    }
    public String getIconSuffixForDensity(int densityDPI) {
        if (densityDPI >= 320) {
            return getIcon720Suffix();
        } else {
            return getIconSuffix();
        }
    }

    public String getIconShort() {
        return iconShort;
    }

    public void setIconShort(String iconShort) {
        this.iconShort = iconShort;
    }
    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Stores "" in place of a null or empty iconUrl, so the field is non-null after this call;
     * isIconUrlEmpty reads the field directly.
     */
    public String getIconUrl() {
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = "";
        }
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * Works on a local copy: each two-character backslash-n becomes <br>, a null or empty field
     * gives "", and the stored desc is not changed.
     */
    public String getDesc() {
        String desc = "";
        if(!TextUtils.isEmpty(this.desc)){
        	desc = this.desc.replace("\\n", "<br>");
        }
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PluginType getType() {
        return type;
    }

    public void setType(PluginType type) {
        this.type = type;
    }

    /**
     * PluginType.valueOf needs an exact constant name such as "download". An unknown name throws
     * IllegalArgumentException and null throws NullPointerException, and both reach the caller.
     */
    public void setType(String type) {
        this.type = PluginType.valueOf(type);
    }

    /**
     * Never returns null; an unset md5 reads as "".
     */
    public String getMd5() {
        return md5 == null ? "" : md5;
    }
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void parseLevel(String level) {
        try {
            this.level = Integer.parseInt(level);
        } catch (NumberFormatException ex) {
            // Do nothing
        }
    }

    public int getSize() {
        return size;
    }

    /**
     * Skips null or empty text and keeps the current size when parsing fails; parsePlay follows
     * the same rule for play.
     */
    public void parseSize(String size) {
        if (!TextUtils.isEmpty(size)) {
            try {
                this.size = Integer.parseInt(size);
            } catch (NumberFormatException ex) {
                // Do nothing
            }
        }
    }

    public void setSize(int size) {
        this.size = size;
    }
    public void parsePlay(String play){
     	if (!TextUtils.isEmpty(play)) {
            try {
                this.play = Integer.parseInt(play);
            } catch (NumberFormatException ex) {
                // Do nothing
            }
        }
    }
    public void setPlay(int play){
    	this.play = play;
    }
    public int getPlay(){
    	return play;
    }
    public boolean isIconUrlEmpty(){
        if(TextUtils.isEmpty(iconUrl)){
            return true;
        }
        return false;
    }

    /**
     * Checks the converted text from getDesc, the same text that toAdInfo tests before taking an
     * open mode from it.
     */
    public boolean hasOpenModePrefix() {
        // 描述以 "_" 开头时表示打开方式
        if(!TextUtils.isEmpty(getDesc())){
            if (getDesc().startsWith("_")) {
                return true;
            }
        }
        return false;
    }
    /**
     * Equality depends only on name, compared case-insensitively, and hashCode follows it. All
     * other fields are ignored.
     */
    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof PluginInfo)) {
            return false;
        }
        PluginInfo info = (PluginInfo) o;
        if (name == null ? info.name != null : !name.equalsIgnoreCase(info.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.toLowerCase(Locale.ROOT).hashCode();
    }

    /**
     * Reads each column by name. Any exception thrown while reading, for example from setType with
     * an unknown name, ends the copy: fields already set keep their values, the rest stay at their
     * defaults, and no exception reaches the caller.
     */
    public PluginInfo(Cursor c){
        try {
            setName(c.getString(c.getColumnIndex("name")));
            setEnglishName(c.getString(c.getColumnIndex("ename")));
            setVersion(c.getString(c.getColumnIndex("version")));
            setVersionCode(c.getInt(c.getColumnIndex("versioncode")));
            setIcon(c.getString(c.getColumnIndex("icon")));
            setIcon720(c.getString(c.getColumnIndex("icon720")));
            setIconShort(c.getString(c.getColumnIndex("iconshort")));
            setApk(c.getString(c.getColumnIndex("apk")));
            setUrl(c.getString(c.getColumnIndex("url")));
            setIconUrl(c.getString(c.getColumnIndex("iconurl")));
            setPackageName(c.getString(c.getColumnIndex("package")));
            setActivity(c.getString(c.getColumnIndex("activity")));
            setMd5(c.getString(c.getColumnIndex("md5")));
            setDesc(c.getString(c.getColumnIndex("desc")));
            setLevel(c.getInt(c.getColumnIndex("level")));
            setType(c.getString(c.getColumnIndex("type")));
            setSize(c.getInt(c.getColumnIndex("size")));
            setPlay(c.getInt(c.getColumnIndex("play")));
        }catch (Exception e){

        }
    }

    /**
     * Leaves every field at its Java default; PluginXmlParser fills it through the setters and
     * parse methods.
     */
    public PluginInfo() {
    }
    /**
     * Called only by PluginInfoCreator, to rebuild an instance from a parcel.
     */
    private PluginInfo(Parcel parcel) {
        readFromParcel(parcel);
    }
    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The write order must match readFromParcel field for field; for example, packageName comes
     * before url in both. Booleans are written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(englishName);
        dest.writeString(version);
        dest.writeInt(versionCode);
        dest.writeString(icon);
        dest.writeString(icon720);
        dest.writeString(iconShort);
        dest.writeString(apk);
        dest.writeString(packageName);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(activity);
        dest.writeString(md5);
        dest.writeInt(flag ? 1 : 0);
        dest.writeString(extra);
        dest.writeString(type != null ? type.name() : "");
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(desc);
        dest.writeInt(order);
        dest.writeInt(level);
        dest.writeInt(size);
        dest.writeInt(play);
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to the order in one
     * method must be made in the other, or every later field is read into the wrong place.
     */
    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        englishName = parcel.readString();
        version = parcel.readString();
        versionCode = parcel.readInt();
        icon = parcel.readString();
        icon720 = parcel.readString();
        iconShort = parcel.readString();
        apk = parcel.readString();
        packageName = parcel.readString();
        url = parcel.readString();
        iconUrl = parcel.readString();
        activity = parcel.readString();
        md5 = parcel.readString();
        flag = parcel.readInt() == 1;
        extra = parcel.readString();
        // 类型为空时写入的是 ""
        String typeName = parcel.readString();
        // An empty name becomes null, so an unset type comes back from a parcel as null instead of
        // failing in valueOf.
        type = TextUtils.isEmpty(typeName) ? null : PluginType.valueOf(typeName);
        selected = parcel.readInt() == 1;
        desc = parcel.readString();
        order = parcel.readInt();
        level = parcel.readInt();
        size = parcel.readInt();
        play = parcel.readInt();
    }
    
    /**
     * Android looks up this public static CREATOR field to unparcel PluginInfo objects.
     */
    public static final Creator<PluginInfo> CREATOR = new PluginInfoCreator();

 //   转换为广告
 	public AdInfoEntry toAdInfo() {
 		// Copies the localized name, url, icon, package and activity; the icon is passed as
 		// stored, with any '#' suffix still attached.
 		AdInfoEntry ad = new AdInfoEntry();
 		ad.setName(getName());
 		ad.setUrl(getUrl());
 		ad.setImgurl(getIcon());
 		ad.setPackname(getPackageName());
 		ad.setActivity(getActivity());

 		// A description such as "_web" gives the open mode "web", and any other description sets
 		// no open mode. Because getDesc has already run, backslash-n appears here as <br>.
 		String mode = getDesc();
 		if (!TextUtils.isEmpty(mode) && mode.startsWith("_")) {
 			ad.setOpenmode(mode.substring(1));
 		}
 		return ad;
 	}

	/**
	 * Builds instances through the private Parcel constructor and creates arrays of the requested
	 * size.
	 */
	static class PluginInfoCreator implements Creator<PluginInfo> {
		@Override
		public PluginInfo createFromParcel(Parcel source) {
			return new PluginInfo(source);
		}

		@Override
		public PluginInfo[] newArray(int size) {
			return new PluginInfo[size];
		}
	}
}
