/*
 * Captures the generic type ArrayList<AdInfoVo> so that Gson can parse the server's data array
 * into typed ad objects.
 */
package com.brarara.library.ad;

import com.brarara.library.ad.vo.AdInfoVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdInfoListTypeToken extends TypeToken<ArrayList<AdInfoVo>> {
	final AdResponseRunnable runnable;

	AdInfoListTypeToken(AdResponseRunnable runnable) {
		this.runnable = runnable;
	}
}
