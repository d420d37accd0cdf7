package com.brarara.beautycollege;

/**
 * View ids of the beauty-college layouts.
 */
public final class ViewIds {
	public static final int gybc_selection_imageview = R.id.gybc_selection_imageview;
	public static final int gybc_selection_imageview_desic = R.id.gybc_selection_imageview_desic;
	public static final int gybc_selection_content_list = R.id.gybc_selection_content_list;
	public static final int gybc_selection_detail_back_btn = R.id.gybc_selection_detail_back_btn;
	public static final int gybc_home_content_push_item_title_textview = R.id.gybc_home_content_push_item_title_textview;
	public static final int gybc_home_content_push_item_picture_imageview = R.id.gybc_home_content_push_item_picture_imageview;
	public static final int gybc_home_content_push_item_readnumber_textview = R.id.gybc_home_content_push_item_readnumber_textview;
	public static final int gybc_home_content_push_item_commentnumber_textview = R.id.gybc_home_content_push_item_commentnumber_textview;
	/** The article list of gybc_home_community_page_new_1 and fragment_beauty_college_water. */
	public static final int gybc_home_community_listview = R.id.gybc_home_community_listview;
	/** The included no-data view (gybc_beauty_college_no_data) of those layouts. */
	public static final int gybc_home_community_nodata = R.id.gybc_home_community_nodata;
}
