/*
 * Parses the server reply for a collection request and mirrors it into local storage through the
 * owning CollectionBusiness before reporting back. A successful reply is unwrapped into a
 * CollectionVo and converted to an entry. Depending on its status, that entry is then deleted
 * locally or stored. If a callback is set, it receives the parsed result, or the general error
 * when the reply is null or any step throws.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.vo.CollectionVo;

import org.json.JSONObject;

class CollectionResponseListener implements Response.Listener {
	final CollectionBusiness owner;
	final ResultCallback callback;

	CollectionResponseListener(CollectionBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		parseCollection((JSONObject) response);
	}

	public void parseCollection(JSONObject object) {
		try {
			BaseResult result;
			CollectionVo collectionVo;
			CollectionEntry entry = null;
			if (object != null) {
				Logger.log("CollectionBusiness", object.toString());

				result = BaseResult.fromJson(object.toString());
				// A failure reported by the server is handed back as it is, and local data is left
				// untouched.
				if (!result.isSuccess()) {
					if (this.callback != null)
						this.callback.back(result);
					return;
				}
				collectionVo = (CollectionVo) result
						.getData(new CollectionTypeToken(this).getType());
				entry = null;
				if (collectionVo != null) {
					entry = collectionVo.convert();
				}
				if (entry != null) {
					// status 3 means the collection was removed on the server
					if (entry.opernateStatus == 3) {
						// Single quotes are doubled so each value stays inside its SQL string
						// literal. For collectionId a'b and userId 7, the clause reads
						// collectionId = 'a''b' AND userId = '7' .
						String where = "collectionId = '"
								+ String.valueOf(entry.collectionId).replace("'", "''")
								+ "' AND userId = '"
								+ String.valueOf(entry.userId).replace("'", "''") + "' ";
						this.owner.deleteWhere(where);
					} else {
						// Any status other than 3 keeps the entry locally through the owner.
						this.owner.insertOrReplace(entry);
					}
				}
				if (this.callback != null) {
					this.callback.back(result);
				}
			} else {
				if (this.callback != null)
					this.callback.back(BaseResult.generalErrorBaseResult());
			}
		} catch (Exception e) {
			// Cast, parse and database errors all end here and report the general error.
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
