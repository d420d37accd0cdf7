package com.brarara.businessPolicy.data;

/**
 * One installed app as reported to the ad server: package name and version code.
 */
public class ContentItem {
	public String pkg;
	public int vc;

	public ContentItem(String pkg, int vc) {
		this.pkg = pkg;
		this.vc = vc;
	}
}
