/*
 * Binds the activity's CollectionEntry list to slide-to-delete rows and loads it in pages. getView
 * builds each row once, keeps its views in a holder stored as the wrapper's tag, and tags the
 * delete controls with the row position for the delete listeners. refresh starts a new thread
 * running CollectionLoadRunnable. loadMore either serves a page through CollectionQueryTask while
 * pageIndex is within totalCount / 10, or starts a CollectionLoadMoreRunnable thread. finishLoad
 * posts MyCollectionUpdateRunnable to the UI thread to end the list indicator and redraw.
 */
package com.brarara.mycenter.app.collection;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.util.TimeFormatUtils;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;

public class MyCollectionAdapter extends BaseAdapter {
	final MyCollectionCenterActivity activity;
	
	// 列表控件
	ListViewCompat listView; 

	/**
	 * Holder of the row bound last; reassigned on every getView call.
	 */
	private CollectionViewHolder holder;
	
	// 页索引
	int pageIndex = 1; 
	
	// 总数
	int totalCount = 0; 

	/**
	 * The constructor's context cast to BaseActivity; any other context type throws
	 * ClassCastException.
	 */
	final BaseActivity baseActivity;

	public MyCollectionAdapter(MyCollectionCenterActivity activity,Context context) {
		this.activity = activity;
		baseActivity = (BaseActivity) context;
	}

	public void setListView(ListViewCompat listView) {
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return activity.collections == null ? 0 : activity.collections.size();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SlideItemView itemView = (SlideItemView) convertView;

		if (activity.collections != null
				&& position < activity.collections.size()) {
			CollectionEntry collectionEntry = activity.collections
					.get(position);
			if (collectionEntry != null) {
				// A fresh row builds its wrapper, views and listeners; a recycled row takes its
				// holder back from the wrapper's tag.
				if (convertView == null) {
					// 没有缓存，则填充视图
					convertView = activity.inflater.inflate(
							LayoutIds.gymc_collection_item, null);
					holder = new CollectionViewHolder(this);

					itemView = new SlideItemView(baseActivity);
					itemView.setContentView(convertView);
					itemView.setOnSlideListener(new MyCollectionSlideListener(this));

					holder.titleText = (TextView) convertView
							.findViewById(IdRes.gymc_collection_item_title_textView);
					holder.deleteImage = (ImageView) convertView
							.findViewById(IdRes.gymc_collection_item_delete_imageView);
					// 点击删除事件
					holder.deleteImage
							.setOnClickListener(new MyCollectionDeleteImageListener(this));

					holder.commentCountText = (TextView) convertView
							.findViewById(IdRes.gymc_collection_item_comment_number_textView);
					holder.timeText = (TextView) convertView
							.findViewById(IdRes.gymc_collection_item_time_textView);
					// The slide delete button is looked up on the wrapper because it belongs to the
					// slide menu.
					holder.slideDeleteButton = (TextView) itemView
							.findViewById(IdRes.gymc_slideListView_delete);
					// 点击侧滑按钮删除
					holder.slideDeleteButton
							.setOnClickListener(new MyCollectionDeleteButtonListener(this));

					itemView.setTag(holder);

				} else {
					// 缓存有，则直接使用
					holder = (CollectionViewHolder) itemView.getTag();
				}

				// 为控件设置tag
				holder.deleteImage.setTag(position);
				// Tags are rewritten on every bind so delete listeners always act on the row's
				// current position.
				holder.slideDeleteButton.setTag(position);

				// 隐藏滑动的删除
				itemView.shrink();

				// 是否是管理模式
				if (activity.manageMode) {
					holder.deleteImage.setVisibility(View.VISIBLE);
				} else {
					holder.deleteImage.setVisibility(View.GONE);
				}

				holder.titleText.setText(collectionEntry.title);
				// The count is appended to an empty string; passing an int to setText would be
				// read as a string resource id instead.
				holder.commentCountText.setText(collectionEntry.commentCount + "");
				holder.timeText.setText("" + TimeFormatUtils.formatTime(
						collectionEntry.lastUpdateTime, baseActivity));

			}
		}
		return itemView;

	}



	/**
	 * 获取指定位置的收藏
	 */
	public CollectionEntry getEntryAt(int position) {
		// Only the upper bound is checked, so a negative position throws from get; openDetail
		// catches that.
		if (activity.collections != null
				&& position < activity.collections.size()) {
			return activity.collections.get(position);
		}
		return null;
	}

	/**
	 * 刷新列表
	 * 
	 * @param type
	 *            0表示刷新，1表示加载更多
	 */
	final void finishLoad(final int type) {
		// 更新界面需要在UI线程里操作
		baseActivity.runOnUiThread(new MyCollectionUpdateRunnable(this,type));
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		// No user key is checked here, unlike the goods screen; a missing service or user ends the
		// refresh through finishLoad(0).
		if (activity.collectionService == null || activity.userEntry == null) {
			finishLoad(0);
			return;
		}
		activity.noMessageLayout.setVisibility(View.GONE);
		new Thread(new CollectionLoadRunnable(this)).start();
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// Integer division decides local paging: with totalCount 25 the limit is 2, so the first
		// two calls load locally and the third goes remote. With totalCount 0 the first call
		// already goes remote.
		if (this.pageIndex <= this.totalCount / 10) {
			loadFromLocal();
			this.pageIndex += 1;
			return;
		}
		// The remote path needs both the service and the user; otherwise only the load-more
		// indicator is stopped.
		if (activity.collectionService == null || activity.userEntry == null) {
			finishLoad(1);
			return;
		}
		activity.noMessageLayout.setVisibility(View.GONE);
		new Thread(new CollectionLoadMoreRunnable(this)).start();
	}

	/**
	 * 从本地加载
	 */
	public void loadFromLocal() {
		new CollectionQueryTask(this).execute(new Void[0]);
	}

	/**
	 * 打开详情
	 */
	public void openDetail(int position) {
		// The click position is shifted down by one, so position 1 maps to index 0; position 0
		// becomes -1 and the exception is caught.
		position = position - 1;
		try {
			CollectionEntry collectionEntry = getEntryAt(position);
			// Only entries of type 0 open a detail screen, which is started by class name with the
			// collectionId converted through Integer.valueOf. Any exception on the way is caught
			// and logged.
			if (collectionEntry != null && collectionEntry.type == 0) {
				Intent intent = new Intent();
				intent.setClassName(baseActivity,
						"com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity");
				intent.putExtra("key_information_id",
						Integer.valueOf(collectionEntry.collectionId));
				baseActivity.startActivity(intent);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object getItem(int position) {
		return getEntryAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, matching hasStableIds returning false.
		return 0;
	}

}
