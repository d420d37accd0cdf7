package com.brarara.beautycollege.network;

import android.content.Context;

import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * The stored articles (InformationNewEntry), one row per informationId, and the request that
 * fetches one article by id.
 */
public class ListBusiness extends BaseBusiness {
	static final String URL = "http://app.service.example/BeautyCollegeInformation";

	public ListBusiness(Context context) {
		super(context, "gy_beauty_college.db");
	}

	/** The stored article (one row for all columns); a blank entry (id 0) when it is not stored. */
	public InformationNewEntry get(int informationId, int columnId) {
		List<InformationNewEntry> found = InformationNewEntry.SCHEMA.queryWithArgs(mSQLiteDatabase, "informationId=?",
				new String[] {String.valueOf(informationId)}, new InformationNewEntry());
		return found.isEmpty() ? new InformationNewEntry() : found.get(0);
	}

	/** The stored article, or null when it is not stored (any column). */
	public InformationNewEntry find(int informationId, int columnId) {
		InformationNewEntry entry = get(informationId, columnId);
		return entry.id == 0 ? null : entry;
	}

	/** Fetches the article; a successful reply is stored before the callback hears of it. */
	public void request(ResultCallback callback, int informationId) {
		try {
			JSONObject postIt = new JSONObject(new CommonParams(mActivity).getParams());
			postIt.put("informationId", informationId);
			HeaderUtil.addToRequestQueue(mActivity, new ListRequest(this, URL, HashTableBusiness.body(postIt),
					new ListResponseListener(this, callback), new ListErrorListener(this, callback)));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/** Stores the article over the row of its informationId, or as a new row. */
	@Override
	public long insertOrReplace(BaseEntry original) {
		InformationNewEntry entry = (InformationNewEntry) original;
		entry.id = get(entry.informationId, 0).id;
		return InformationNewEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, entry);
	}
}
