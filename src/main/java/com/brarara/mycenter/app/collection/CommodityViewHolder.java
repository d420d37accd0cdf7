/*
 * Caches the child views of one goods row so a recycled row skips findViewById; getView stores it
 * as the SlideItemView's tag. The adapter field is only stored.
 */
package com.brarara.mycenter.app.collection;

import android.widget.ImageView;
import android.widget.TextView;

class CommodityViewHolder {
	final CommodityCollectionAdapter adapter;
	
	CommodityViewHolder(CommodityCollectionAdapter adapter)
	{
	  this.adapter = adapter;
	}
  TextView discountPrice;// 促销价格
  TextView originalPrice;// 原价
  TextView buyText;// 购买
  TextView slideDeleteButton;// 侧滑删除按钮
  ImageView goodsImage;
  TextView titleText;// 主题
  ImageView deleteImage;// 删除按钮
}
