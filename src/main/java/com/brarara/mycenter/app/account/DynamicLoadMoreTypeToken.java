/*
 * Subclass that fixes the type argument, so getType() returns the full ArrayList<DynamicVo> type
 * that DynamicLoadMoreCallback hands to getData.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.DynamicVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Records ArrayList<DynamicVo> for Gson. */
class DynamicLoadMoreTypeToken extends TypeToken<ArrayList<DynamicVo>> {

	final DynamicLoadMoreCallback callback;

	DynamicLoadMoreTypeToken(DynamicLoadMoreCallback callback) {
		this.callback = callback;
	}
}
