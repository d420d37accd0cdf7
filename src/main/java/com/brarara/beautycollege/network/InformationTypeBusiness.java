package com.brarara.beautycollege.network;

import android.content.Context;

import com.brarara.beautycollege.newvo.InformationTypeFullNewVo;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The article columns: fetched from the server and kept as JSON in the map table.
 */
public class InformationTypeBusiness extends BaseBusiness {
	static final String URL = "http://app.service.example/BeautyCollegeInformationType";
	static final String KEY_TYPES = "beautycollege_information_types";

	public InformationTypeBusiness(Context context) {
		super(context, "gy_beauty_college.db");
	}

	/** Fetches the columns; a successful reply is stored before the callback hears of it. */
	public void request(ResultCallback callback) {
		try {
			HeaderUtil.addToRequestQueue(mActivity, new InformationTypeRequest(this, URL,
					HashTableBusiness.body(new JSONObject(new CommonParams(mActivity).getParams())),
					new InformationTypeResponseListener(this, callback), new InformationTypeErrorListener(this, callback)));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/** The stored column; a blank one (hashvalue "") when none is stored. */
	public InformationTypeFullNewVo get(int columnId) {
		String json = getMapValue(KEY_TYPES);
		if (json != null) {
			ArrayList<InformationTypeFullNewVo> types = new Gson().fromJson(json, new InformationTypeToken(this).getType());
			for (InformationTypeFullNewVo type : types) {
				if (type.id == columnId) {
					return type;
				}
			}
		}
		InformationTypeFullNewVo blank = new InformationTypeFullNewVo();
		blank.id = columnId;
		return blank;
	}
}
