package com.brarara.library.paramjson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole look, as in a material config: {"cName":..,"cParams":[<SingleParam>,..]}. cName is the
 * look's key (its material package name; "0" for the base look); looks with the same key are
 * the same look.
 */
public class CombineParam {
	public String cName;
	public List<SingleParam> cParams = new ArrayList<SingleParam>();

	@Override
	public boolean equals(Object o) {
		return o instanceof CombineParam && TextUtils.equals(cName, ((CombineParam) o).cName);
	}

	@Override
	public int hashCode() {
		return cName == null ? 0 : cName.hashCode();
	}

	@Override
	public String toString() {
		return JsonParamUtil.GSON.toJson(this);
	}
}
