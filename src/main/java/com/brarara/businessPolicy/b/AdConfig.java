package com.brarara.businessPolicy.b;

public final class AdConfig {
	/** Logs ad requests and replies when true. */
	public static boolean debug = false;
}
