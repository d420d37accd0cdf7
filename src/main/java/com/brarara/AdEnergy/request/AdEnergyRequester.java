/*
 * Builds a POST request from the content items and basic device parameters, sends it to the
 * configured server's GetAdvDownloadServlet, and parses the JSON reply into an AdEnergyVo. Callers
 * share one instance through getInstance. loadAdEnergy waits for the reply and catches its own
 * exceptions, so a failure yields a default or partly filled AdEnergyVo. Only a reply of "err"
 * yields null. The cached content items are read and saved again in a finally block after each
 * attempt, including the early returns.
 */
package com.brarara.AdEnergy.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brarara.AdEnergy.entry.AdEnergyVo;
import com.brarara.businessPolicy.data.ContentItem;
import com.brarara.businessPolicy.data.JsonUtil;
import com.brarara.businessPolicy.b.AdConfig;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.businessPolicy.b.HttpHelper;
import com.brarara.businessPolicy.b.ServerConfigProvider;
import com.brarara.library.util.EncodeUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEnergyRequester {

    /**
     * The context passed to every helper: content items, common params, server config and the
     * cache.
     */
    private Context mContext;
    /**
     * Holds the first requester made by getInstance; later calls return it and ignore their
     * context argument.
     */
    private static AdEnergyRequester sInstance;

    public AdEnergyRequester(Context context) {
        this.mContext = context;
    }

    public static AdEnergyRequester getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdEnergyRequester(context);
        }
        return sInstance;
    }

    /**
     * Outcomes: null only for an "err" reply, in any letter case. A null or empty reply gives an
     * AdEnergyVo with default fields. A parse failure gives one with whatever fields were set
     * before the exception.
     */
    public AdEnergyVo loadAdEnergy() {
        AdEnergyVo adEnergyVo = new AdEnergyVo();
        List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>();
        try {
            ArrayList<ContentItem> contentItems = HttpHelper.getContentItems(mContext);
            // Stays empty when there are no content items or their JSON is empty, so the
            // contentStream parameter is still sent.
            String contentStream = "";
            if (contentItems != null && contentItems.size() > 0) {
                String body = JsonUtil.toJson(contentItems);
                if (!TextUtils.isEmpty(body))
                    contentStream = EncodeUtil.encode(body);
            }
            if (AdConfig.debug)
                Log.e("Energy", "contentStream=" + contentStream);
            valuePairs.add(new BasicNameValuePair("contentStream", contentStream));
            CommonParams commonParams = new CommonParams(mContext);
            String basic = "";
            // A failure here still sends basic as an empty string. A failure earlier in the outer
            // try skips the remaining parameters, and the post goes out with only those already
            // added.
            try {
                basic = commonParams.getBasicParams();
            } catch (Exception e) {
                e.printStackTrace();
            }

            valuePairs.add(new BasicNameValuePair("basic", basic));
        } catch (Exception e) {
        }
        // Fallback base used if the config lookup throws. It ends with a slash because the servlet
        // name is appended directly.
        String serverUrl = "http://api.example/";
        try {
            serverUrl = ServerConfigProvider.getInstance(mContext).getServerUrl();
        } catch (Exception e) {
        }
        try {
            String jsonstr = HttpHelper.httpPost(
                    serverUrl + "GetAdvDownloadServlet",
                    valuePairs);

            if (AdConfig.debug)
                Log.e("Energy", "request jsonstr=" + jsonstr);
            // The "err" check comes first, so that reply maps to null rather than to an empty
            // result.
            if ("err".equalsIgnoreCase(jsonstr)) {
                return null;
            } else if (TextUtils.isEmpty(jsonstr)) {
                return adEnergyVo;
            }
            JSONObject json = new JSONObject(jsonstr);
            // optDouble gives NaN and optInt gives 0 when the key is missing, so absent fields do
            // not throw.
            adEnergyVo.connectday = (float) json.optDouble("connectday");
            adEnergyVo.state = json.optInt("state");
            // optString returns "" when "list" is missing; Gson then yields null, leaving data
            // null rather than an empty list.
            adEnergyVo.data = JsonUtil.getGson().fromJson(json.optString("list"),
                    new AdListTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after return null, so the cache is re-saved even when
            // the request failed.
            ArrayList<ContentItem> itemsOfCache = HttpHelper
                    .getCache(mContext);
            HttpHelper.saveCache(mContext, itemsOfCache);
        }
        return adEnergyVo;
    }
}
