/*
 * Copies R.id values of the beauty-college layouts into one class, so code finds its views through
 * these names; the entries are grouped by their name prefix.
 */
package com.brarara.beautycollege;

/**
 * View ids of the beauty-college layouts.
 */
public final class ViewIds {
	public static final int gybc_selection_imageview = R.id.gybc_selection_imageview;
	public static final int gybc_selection_imageview_desic = R.id.gybc_selection_imageview_desic;
	public static final int gybc_selection_content_list = R.id.gybc_selection_content_list;
	public static final int gybc_selection_detail_back_btn = R.id.gybc_selection_detail_back_btn;
	/**
	 * The four cells of one article row in gybc_home_normal_push_item; ArticleAdapter finds them
	 * once per inflated row and keeps them in its view holder.
	 */
	public static final int gybc_home_content_push_item_title_textview = R.id.gybc_home_content_push_item_title_textview;
	public static final int gybc_home_content_push_item_picture_imageview = R.id.gybc_home_content_push_item_picture_imageview;
	public static final int gybc_home_content_push_item_readnumber_textview = R.id.gybc_home_content_push_item_readnumber_textview;
	public static final int gybc_home_content_push_item_commentnumber_textview = R.id.gybc_home_content_push_item_commentnumber_textview;
	/** The article list of gybc_home_community_page_new_1 and fragment_beauty_college_water. */
	public static final int gybc_home_community_listview = R.id.gybc_home_community_listview;
	/** The included no-data view (gybc_beauty_college_no_data) of those layouts. */
	public static final int gybc_home_community_nodata = R.id.gybc_home_community_nodata;
	/** The entries above tab 2's list (shown by ArticleListFragment only) that open SingleTypeActivity. */
	public static final int gybc_home_community_entries = R.id.gybc_home_community_entries;
	public static final int gybc_home_community_search_entry = R.id.gybc_home_community_search_entry;
	public static final int gybc_home_community_water_entry = R.id.gybc_home_community_water_entry;
	public static final int gybc_home_community_list_entry = R.id.gybc_home_community_list_entry;
	/** The fragment container of gybc_home_community_single_type and its search twin. */
	public static final int gybc_single_type_content = R.id.gybc_single_type_content;
	public static final int gybc_detail_back = R.id.gybc_detail_back;
	public static final int gybc_detail_title = R.id.gybc_detail_title;
	public static final int gybc_detail_webview = R.id.gybc_detail_webview;
	public static final int gybc_detail_comment_input = R.id.gybc_detail_comment_input;
	public static final int gybc_detail_send = R.id.gybc_detail_send;
	public static final int gybc_detail_comment_icon = R.id.gybc_detail_comment_icon;
	public static final int gybc_detail_comment_count = R.id.gybc_detail_comment_count;
	public static final int gybc_detail_collect = R.id.gybc_detail_collect;
	public static final int gybc_detail_share = R.id.gybc_detail_share;
	public static final int gybc_comment_center_back = R.id.gybc_comment_center_back;
	public static final int gybc_comment_center_list = R.id.gybc_comment_center_list;
	public static final int gybc_comment_center_input = R.id.gybc_comment_center_input;
	public static final int gybc_comment_center_send = R.id.gybc_comment_center_send;
	public static final int gybc_comment_item_nickname = R.id.gybc_comment_item_nickname;
	public static final int gybc_comment_item_content = R.id.gybc_comment_item_content;
	public static final int gybc_comment_item_time = R.id.gybc_comment_item_time;
	public static final int gybc_search_keyword = R.id.gybc_search_keyword;
	public static final int gybc_search_hint = R.id.gybc_search_hint;
	public static final int gybc_search_result = R.id.gybc_search_result;
	public static final int gybc_search_empty = R.id.gybc_search_empty;
}
