package com.brarara.sourcecenter.util;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.brarara.sourcecenter.Constants;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.vo.MaterialBase;
import com.brarara.sourcecenter.vo.PathUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The source center's server calls: a POST of {"dataType":..,"contentStream":"{key,page,pageSize}"}
 * answered with the envelope whose data is a list of materials.
 */
public class SourceCenterUtil {

    public interface OnRequestRecommandListener {
        void onRequestRecommand(List<MaterialBase> materials);
    }

    /** The category's recommended materials that are not installed, given on the UI thread. */
    @Deprecated
    public static void requestRecommand(Context context, String category, int page,
            OnRequestRecommandListener listener) {
        request(context, Constants.Url.URL_SOURCE_CENTER_RECOMMAND_INFO, "SourceCenterRecommandAction", category,
                page, new RecommendCallback(context, listener));
    }

    /** One page (from 1) of the category's materials. */
    public static void requestDetail(Context context, String category, int page, ResultCallback callback) {
        request(context, Constants.Url.URL_SOURCE_CENTER_DETAIL_INFO, "SourceCenterDetailAction", category, page,
                callback);
    }

    /** Every material of every category. */
    public static void requestUpdate(Context context, ResultCallback callback) {
        request(context, Constants.Url.URL_SOURCE_CENTER_UPDATE_INFO, "SourceCenterUpdateAction", null, 0, callback);
    }

    static void request(Context context, String url, String dataType, String key, int page,
            ResultCallback callback) {
        try {
            JSONObject content = new JSONObject().put(Constants.KEY, key).put("page", page)
                    .put("pageSize", Constants.Config.PAGE_SIZE);
            JSONObject body = new JSONObject().put("dataType", dataType).put("contentStream", content.toString());
            SourceResponseListener listener = new SourceResponseListener(callback);
            HeaderUtil.addToRequestQueue(context, new JsonObjectRequest(url, body, listener, listener));
        } catch (JSONException e) {
            callback.back(BaseResult.generalErrorBaseResult());
        }
    }

    /**
     * The reply's materials, each in its state (installed, partly downloaded or not), with its
     * thumbnail and zip URLs sent where HeaderUtil sends the backend hosts.
     */
    public static List<SourceItemData> parseItems(Context context, BaseResult result) {
        List<SourceItemData> items = new ArrayList<SourceItemData>();
        if (result.isSuccess()) {
            for (SourceItemData item : result.getData(SourceItemData[].class)) {
                item.setPreviewThumbnail(HeaderUtil.rewriteUrl(item.getPreviewThumbnail()));
                item.setSourceUrl(HeaderUtil.rewriteUrl(item.getSourceUrl()));
                item.setItemState(PathUtil.getItemState(context, item));
                items.add(item);
            }
        }
        return items;
    }
}
