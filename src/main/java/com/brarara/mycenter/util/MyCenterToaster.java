package com.brarara.mycenter.util;

import com.brarara.library.util.Toaster;

/** The my-center toast: one at a time, as the library Toaster shows it. */
public class MyCenterToaster extends Toaster {
	private static MyCenterToaster instance;

	public static synchronized MyCenterToaster getInstance() {
		if (instance == null) {
			instance = new MyCenterToaster();
		}
		return instance;
	}
}
