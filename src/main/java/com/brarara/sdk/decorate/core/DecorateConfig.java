/*
 * Builds a decoration configuration from a JSON string: fromJson creates an empty config and hands
 * its combined and single parameter lists to JsonParamUtil, which fills them from the parsed
 * object.
 */
package com.brarara.sdk.decorate.core;

import com.brarara.Logger;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DecorateConfig {
	
	
	public List<CombineParam> combineParams=new ArrayList<CombineParam>();
	
	public List<SingleParam> singleParams=new ArrayList<SingleParam>();
	
	
	public DecorateConfig() {
	}
	
	
	public static DecorateConfig fromJson(String jsonString){
		DecorateConfig config=null;
		try {
			config = new DecorateConfig();
			JsonParamUtil.parseJsonToObj(config.combineParams, config.singleParams, new JSONObject(jsonString));
		} catch (Throwable e) {
			Logger.error("Config","fromGson", e);
			config=null;
		}
		return config;
	}
}
