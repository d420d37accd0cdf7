package com.brarara.beautycollege.newvo;

/**
 * One article of a selection, as the selection reply sends it.
 */
public class BeautyCollegeArticleListVo {
	public int id;
	public int columntype;
	public Info info;
	public Stats stats;

	public static class Info {
		public String title;
		public String pictureUrl;
		public String linkUrl;
	}

	public static class Stats {
		public int readCount;
		public int commenter;
	}
}
