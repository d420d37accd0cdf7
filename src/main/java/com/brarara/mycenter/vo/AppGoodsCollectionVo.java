package com.brarara.mycenter.vo;

/**
 * One goods item of the wish list as the server sends it; prices are shown after "￥" as they
 * come.
 */
public class AppGoodsCollectionVo {
	public String id;
	public String name;
	public String price;
	public String promotePrice;
	public String image;
	public String url;
}
