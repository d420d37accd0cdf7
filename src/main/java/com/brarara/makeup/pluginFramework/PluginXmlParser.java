/*
 * Reads plugin definitions from plugins/plugins.xml in the app assets into a list of PluginInfo.
 * parseXml pull-parses the stream: each plugin start tag creates a PluginInfo from its bundle-*
 * attributes, and the matching end tag appends it to the list. loadPlugins opens the asset, closes
 * it afterwards and turns any failure into a null result.
 */
package com.brarara.makeup.pluginFramework;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PluginXmlParser {
    /** 
    * @param context context
    * @param inputStream InputStream
     * @return List<PluginInfo>
     * @throws IOException 
    * @throws XmlPullParserException xml parse exception
     */
    public List<PluginInfo> parseXml(Context context, InputStream inputStream) throws IOException, XmlPullParserException {
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(inputStream, "UTF-8");
            
        // The list is created on START_DOCUMENT, the parser's first event, so a document with no
        // plugin elements gives an empty list rather than null.
        List<PluginInfo> pluginList = null;
        PluginInfo pluginInfo = null;
            
        int eventType = pullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    pluginList = new ArrayList<PluginInfo>();
                    break;
                    
                case XmlPullParser.START_TAG:
                    if (pullParser.getName().equals("plugin")) {
                        // A missing attribute reads as null: setters store null, the parse methods
                        // keep their defaults, and setType throws, which aborts the whole parse.
                        pluginInfo = new PluginInfo();
                        // 名称
                        pluginInfo.setName(pullParser.getAttributeValue(null, "bundle-name"));
                        pluginInfo.setEnglishName(pullParser.getAttributeValue(null, "bundle-ename"));
                        // 版本号
                        pluginInfo.setVersion(pullParser.getAttributeValue(null, "bundle-version"));
                        // 版本号(数字)
                        pluginInfo.parseVersionCode(pullParser.getAttributeValue(null, "bundle-version-code"));
                        // 图标
                        pluginInfo.setIcon(pullParser.getAttributeValue(null, "bundle-icon"));
                        // 高清图标
                        pluginInfo.setIcon720(pullParser.getAttributeValue(null, "bundle-icon-720"));
                        // 短图标
                        pluginInfo.setIconShort(pullParser.getAttributeValue(null, "bundle-icon-short"));
                        // 安装包
                        pluginInfo.setApk(pullParser.getAttributeValue(null, "bundle-apk"));
                        // url
                        pluginInfo.setUrl(pullParser.getAttributeValue(null, "bundle-url"));
                        // iconurl
                        pluginInfo.setIconUrl(pullParser.getAttributeValue(null, "bundle-icon-url"));
                        // 类型
                        pluginInfo.setType(pullParser.getAttributeValue(null, "bundle-type"));
                        // 包名
                        pluginInfo.setPackageName(pullParser.getAttributeValue(null, "bundle-package"));
                        // 启动入口
                        pluginInfo.setActivity(pullParser.getAttributeValue(null, "bundle-activity"));
                        // MD5
                        pluginInfo.setMd5(pullParser.getAttributeValue(null, "bundle-md5"));
                        // 等级
                        pluginInfo.parseLevel(pullParser.getAttributeValue(null, "bundle-level"));
                        // 描述
                        pluginInfo.setDesc(pullParser.getAttributeValue(null, "bundle-desc"));
                        // 大小
                        pluginInfo.parseSize(pullParser.getAttributeValue(null, "bundle-size"));
                        //play
                        pluginInfo.parsePlay(pullParser.getAttributeValue(null, "bundle-play"));
                      
                    }
                    break;
                    
                case XmlPullParser.END_TAG:
                    // Appends the entry built at the matching start tag; tags other than plugin
                    // pass through with no effect.
                    if (pullParser.getName().equals("plugin")) {
                        pluginList.add(pluginInfo);
                        pluginInfo = null;
                    }
                    break;
            }
            eventType = pullParser.next();
        }
            
        return pluginList;
    }
        
    /**
     * Returns null when the asset is missing or any parse error occurs, and an empty list when the
     * file has no plugin elements, so callers need to check for null.
     */
    public List<PluginInfo> loadPlugins(Context context) {
        List<PluginInfo> pluginList = null;
        try {
            // try-with-resources closes the asset stream after parsing, including when parseXml
            // throws.
            try (InputStream in = context.getAssets().open("plugins" + File.separator + "plugins.xml")) {
                pluginList = parseXml(context, in);
            }
        } catch (Exception ex) {
            // Do nothing
        }

        return pluginList;
    }
}
