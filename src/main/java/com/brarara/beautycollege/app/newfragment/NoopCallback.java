/*
 * Ignores every result it is given, including null.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

final class NoopCallback implements ResultCallback {
	@Override
	public void back(BaseResult result) {
	}
}
