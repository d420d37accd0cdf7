package com.brarara.library.paramjson;

import android.text.TextUtils;

/**
 * One material of a look, as in a material config: {"pName":..,"pKind":..,"pArray":[..]}.
 * pName is the material's category plus its icon name, pKind its kind, pArray its numeric
 * settings. Two params with the same name and kind are the same material.
 */
public class SingleParam {
	public String pName;
	public int pKind;
	public int[] pArray;

	public SingleParam copy() {
		return JsonParamUtil.GSON.fromJson(toString(), SingleParam.class);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SingleParam && pKind == ((SingleParam) o).pKind
				&& TextUtils.equals(pName, ((SingleParam) o).pName);
	}

	@Override
	public int hashCode() {
		return (pName == null ? 0 : pName.hashCode()) * 31 + pKind;
	}

	@Override
	public String toString() {
		return JsonParamUtil.GSON.toJson(this);
	}
}
