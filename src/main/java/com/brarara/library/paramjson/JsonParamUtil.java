package com.brarara.library.paramjson;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads material configs shaped {"config":[<look or material>, ...]}.
 */
public class JsonParamUtil {
	static final Gson GSON = new Gson();

	/** Adds the elements with "cName" to combineParams and the others to singleParams. */
	public static void parseJsonToObj(List<CombineParam> combineParams,
			List<SingleParam> singleParams, JSONObject config) throws JSONException {
		JSONArray items = config.getJSONArray("config");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.has("cName")) {
				combineParams.add(GSON.fromJson(item.toString(), CombineParam.class));
			} else {
				singleParams.add(GSON.fromJson(item.toString(), SingleParam.class));
			}
		}
	}

	/** A look with no materials: applying it leaves the photo as it is. */
	public static CombineParam getNullCombineParam() {
		return new CombineParam();
	}
}
