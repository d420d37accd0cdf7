/*
 * Binds the activity's list of collected goods to slide-to-delete rows and reloads that list on
 * pull-down and load-more. getView inflates each row once and wraps it in a SlideItemView. It
 * keeps the row's views in a holder stored as the wrapper's tag, and it tags the buy, delete-icon
 * and slide-delete controls with the row position so their listeners can find the goods. refresh
 * and loadMore send the commodity service a query with callbacks that replace activity.collections
 * and then call finishLoad. finishLoad posts a CommodityUpdateRunnable to the UI thread, which
 * ends the list indicator and redraws. The goods list itself lives in the activity and is shared
 * with every listener.
 */
package com.brarara.mycenter.app.collection;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.MycenterDrawableIds;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.vo.AppGoodsCollectionVo;
import com.squareup.picasso.Picasso;

// 精品收藏 适配器
public class CommodityCollectionAdapter extends BaseAdapter {
	/**
	 * Owning screen; its collections, manageMode, inflater and views are read on every bind and
	 * callback.
	 */
	final CommodityCollectionActivity activity;

	ListViewCompat listView; // 列表控件

	/**
	 * Holder of the row bound last; it is reassigned on every getView call, so it is meaningful
	 * only within that call.
	 */
	private CommodityViewHolder holder;

	private int pageIndex = 1; // 页索引
	private int totalCount = 0; // 总数

	/**
	 * The constructor's context cast to BaseActivity, which throws ClassCastException for any
	 * other context; used for runOnUiThread, the progress dialog and building SlideItemView
	 * wrappers.
	 */
	final BaseActivity baseActivity;

	public CommodityCollectionAdapter(CommodityCollectionActivity activity,Context context) {
		this.activity = activity;
		baseActivity = (BaseActivity) context;
	}

	public void setListView(ListViewCompat listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		// Reports 0 while the list is still null, before any successful load.
		return activity.collections == null ? 0 : activity.collections.size();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view is one this method returned earlier, which is a SlideItemView wrapper,
		// not the inflated row.
		SlideItemView itemView = (SlideItemView) convertView;

		if (activity.collections != null
				&& position < activity.collections.size()) {
			AppGoodsCollectionVo goods = activity.collections.get(position);
			if (goods != null) {
				// Only a fresh row builds the wrapper, looks up child views and attaches
				// listeners; a recycled row reuses the holder kept in its tag.
				if (convertView == null) {
					// 没有缓存，则填充视图
					convertView = activity.inflater.inflate(
							LayoutIds.gymc_commodity_collection_item, null);
					holder = new CommodityViewHolder(this);

					itemView = new SlideItemView(baseActivity);
					itemView.setContentView(convertView);
					itemView.setOnSlideListener(new CommoditySlideListener(this));

					holder.titleText = (TextView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_title_textView);
					holder.goodsImage = (ImageView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_goods_imageView);
					holder.deleteImage = (ImageView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_delete_imageView);
					// 点击删除事件
					holder.deleteImage
							.setOnClickListener(new CommodityDeleteImageListener(this));

					holder.discountPrice = (TextView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_discount_price_textView);
					holder.originalPrice = (TextView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_original_price_textView);
					holder.originalPrice.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG); // 划线
					holder.buyText = (TextView) convertView
							.findViewById(IdRes.gymc_commodity_collection_item_buy_textView);
					holder.buyText.setOnClickListener(new CommodityBuyClickListener(this));

					holder.slideDeleteButton = (TextView) itemView
							.findViewById(IdRes.gymc_slideListView_delete);
					// 点击侧滑按钮删除
					holder.slideDeleteButton
							.setOnClickListener(new CommodityDeleteButtonListener(this));

					itemView.setTag(holder);

				} else {
					// 缓存有，则直接使用
					holder = (CommodityViewHolder) itemView.getTag();
				}

				// 为控件设置tag
				holder.deleteImage.setTag(position);
				// Position tags are reset on every bind, recycled or not; for example, a row
				// reused for position 4 makes its buttons act on index 4, not on its old index.
				holder.slideDeleteButton.setTag(position);
				holder.buyText.setTag(position);

				// 隐藏滑动的删除
				itemView.shrink();

				// 是否是管理模式
				if (activity.manageMode) {
					holder.deleteImage.setVisibility(View.VISIBLE);
				} else {
					holder.deleteImage.setVisibility(View.GONE);
				}

				holder.titleText.setText(goods.name);
				// Both prices are shown with a ￥ prefix and no formatting, so a promotePrice of 59
				// shows as ￥59.
				holder.discountPrice.setText("￥" + goods.promotePrice);
				holder.originalPrice.setText("￥" + goods.price);
				// Picasso loads only a non-empty image address; an empty one shows the default image.
				if (!TextUtils.isEmpty(goods.image)) {
					Picasso.with(activity)
							.load(goods.image)
							.placeholder(MycenterDrawableIds.gyl_ic_imageloader_image_default)
                            .into(holder.goodsImage);
				} else {
					// Cancelling first stops a still-pending load from an earlier binding of this
					// recycled view from overwriting the default image.
					Picasso.with(activity).cancelRequest(holder.goodsImage);
					holder.goodsImage.setImageResource(MycenterDrawableIds.gyl_ic_imageloader_image_default);
				}

			}
		}
		// Returns convertView unchanged when the position is past the list or holds a null item.
		return itemView;

	}

	@Override
	public Object getItem(int position) {
		return getGoodsAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, which matches hasStableIds returning false.
		return 0;
	}

	// 获取指定位置的商品
	public AppGoodsCollectionVo getGoodsAt(int position) {
		// Only the upper bound is checked; a negative position reaches get and throws, and
		// openGoodsDetail catches that.
		if (activity.collections != null
				&& position < activity.collections.size()) {
			return activity.collections.get(position);
		}
		return null;
	}

	// 刷新列表， 0表示刷新，1表示加载更多
	public void finishLoad(final int type) {
		// 更新界面需要在UI线程里操作
		baseActivity.runOnUiThread(new CommodityUpdateRunnable(this,type));
	}

	// 刷新
	public void refresh() {
		// Without a service, a user or a user key, no query is sent, but finishLoad(0) still runs
		// so the indicator stops and the empty state can show.
		if (activity.commodityService == null || activity.userEntry == null
				|| TextUtils.isEmpty(activity.userEntry.userkey)) {
			finishLoad(0);
			return;
		}
		// Hides the empty layout while the query runs; the update runnable shows it again if the
		// result is empty.
		activity.noMessageLayout.setVisibility(View.GONE);
		// CommodityRefreshCallback always ends with finishLoad(0), which stops the pull-down
		// indicator.
		ResultCallback resultCallBack = new CommodityRefreshCallback(this);
		activity.commodityService.queryGoodsCollections(
				activity.userEntry.userkey, resultCallBack);
	}

	// 加载更多
	public void loadMore() {
		if (activity.commodityService == null || activity.userEntry == null
				|| TextUtils.isEmpty(activity.userEntry.userkey)) {
			finishLoad(1);
			return;
		}
		activity.noMessageLayout.setVisibility(View.GONE);
		// This sends the same full query as refresh, with no page argument.
		// CommodityLoadMoreCallback replaces the whole list and ends with finishLoad(1).
		ResultCallback resultCallBack = new CommodityLoadMoreCallback(this);
		activity.commodityService.queryGoodsCollections(
				activity.userEntry.userkey, resultCallBack);
	}
	
	/**
	 * 打开详情
	 */
	public void openGoodsDetail(int position) {
		// The click position is shifted down by one, so position 1 maps to goods index 0; position
		// 0 becomes -1, and the resulting exception is caught below.
		position = position - 1;
		try {
			AppGoodsCollectionVo goods = getGoodsAt(position);
			if (goods != null && !TextUtils.isEmpty(goods.url)) {
				activity.openUrl(goods.url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
