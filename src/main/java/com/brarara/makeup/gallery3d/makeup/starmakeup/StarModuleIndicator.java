/*
 * Keeps a horizontally scrolling strip of StarItemView tabs in step with a ViewPager whose adapter
 * must be a StarPagerAdapter. bindViewPager registers the strip as the pager's page listener,
 * builds one tab per adapter page through refreshTabs, and selects the starting page.
 * setCurrentItem moves the pager, restyles each tab and posts a scroll to the chosen one. Extra
 * tabs added with addItems are inserted at the front, so a page's tab sits at index webCount +
 * page position. Pager events update the strip first and are then passed on to an optional extra
 * listener.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brarara.library.util.DensityUtil;
import com.brarara.makeup.pluginFramework.ui.SpeedScroller;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.yuncamera.R;

import java.util.List;

/**
 * tab标签容器，title+icon,tab有效区域为title在一行显示全部，多的隐藏，可以用拖动显示
 * 
 */
public class StarModuleIndicator extends HorizontalScrollView implements
		OnPageChangeListener {

	/**
	 * Last page position passed to setCurrentItem, as a pager position rather than a tab index.
	 */
	private int currentItem;
	/**
	 * Sole child of this scroll view, holding every tab in order.
	 */
	private LinearLayout container;

	private ViewPager viewPager;
	private SpeedScroller speedScroller;
	private OnPageChangeListener pageChangeListener;
	private View.OnClickListener clickListener;

	Runnable scrollRunnable;
	IndicatorClickListener indicatorClickListener;
    /**
     * Page count from the last refreshTabs; addItems numbers its tabs after these.
     */
    int itemCount;
	/**
	 * Number of tabs inserted at the front by addItems; it shifts the tab index of every page.
	 */
	private int webCount;

	/**
	 * Each constructor resets both counts and creates the shared tab click listener before init
	 * builds the container.
	 */
	public StarModuleIndicator(Context context) {
		super(context);
		itemCount = 0;
		webCount = 0;
		clickListener = new TabClickListener(this);
		init(context);
	}

	public void setOnStarExtraPageChangeListener(
			OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public void setOnIndicatorClickListener(
			IndicatorClickListener listener) {
		this.indicatorClickListener = listener;
	}

	public StarModuleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemCount = 0;
		webCount = 0;
		clickListener = new TabClickListener(this);
		init(context);
	}

	public StarModuleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		itemCount = 0;
		webCount = 0;
		clickListener = new TabClickListener(this);
		init(context);
	}

	/**
	 * The scroll bar is hidden. The horizontal LinearLayout is added as the scroll view's one
	 * child, and every tab goes into it.
	 */
	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setViewPager(ViewPager view) {
		bindViewPager(view, 0);
	}

	public SpeedScroller getSpeedScroller() {
		return speedScroller;
	}

	public void setSpeedScroller(SpeedScroller scroller) {
		speedScroller = scroller;
	}

	/**
	 * Does nothing when the same pager is bound again. The old pager's listener is cleared before
	 * the adapter check, so a pager without an adapter throws IllegalStateException after that
	 * clear but before any field changes.
	 */
	public void bindViewPager(ViewPager viewPager, int initialPosition) {
		if (this.viewPager != viewPager) {
			if (this.viewPager != null)
				this.viewPager.setOnPageChangeListener(null);
			if (viewPager.getAdapter() == null) {
				throw new IllegalStateException(
						"ViewPager does not has adapter instance.");
			}
			this.viewPager = viewPager;
			viewPager.setOnPageChangeListener(this);
			refreshTabs();
			setCurrentItem(initialPosition);
		}
	}

	/**
	 * Rebuilds the tabs from the adapter, one appended tab per page. The cast fails unless the
	 * bound pager's adapter is a StarPagerAdapter.
	 */
	public void refreshTabs() {
		container.removeAllViews();
		StarPagerAdapter adapter = (StarPagerAdapter)viewPager.getAdapter();
		itemCount = adapter.getCount();
		for (int i = 0; i < itemCount; i++) {
			addItem(i, adapter.getSourceItem(i));
		}
		requestLayout();
	}

	/**
	 * Each tab is inserted at index 0 (insertFlag doubles as the insert index), so the list ends
	 * up reversed at the front of the strip. For example, items A, B after three pages give B, A
	 * followed by the page tabs, with positions 4 and 3. Null or empty input sets webCount to 0
	 * and adds nothing.
	 */
	public void addItems(List<SourceItemData> datas) {
		if (datas != null && !datas.isEmpty()) {
			webCount = datas.size();
			int size = datas.size();
			for (int i = 0; i < size; i++) {
				addItemView(0, i + itemCount, datas.get(i));
			}
		} else {
			webCount = 0;
		}
		requestLayout();
	}

	public void addItem(SourceItemData data) {
		addItem(-1, data);
	}

	/**
	 * The index is stored only as the tab's position. With insertFlag 1 the tab is always appended
	 * at the end.
	 */
	public void addItem(int index, SourceItemData data) {
		addItemView(1, index, data);
	}

	/**
	 * The margins and container padding are converted from dip to pixels, and the padding is
	 * applied again on every call. An insertFlag of 0 inserts the tab at the front, and any other
	 * value appends it.
	 */
	public void addItemView(int insertFlag, int index, SourceItemData data) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(DensityUtil.dip2px(getContext(), 4.0F),
				DensityUtil.dip2px(getContext(), 13.0F), DensityUtil.dip2px(getContext(), 4.0F), 0);
		StarItemView tabItem  = new StarItemView(this, getContext(), index, data);
		tabItem.position = index;
		tabItem.setFocusable(true);
		tabItem.setOnClickListener(clickListener);
		tabItem.setBackgroundColor(Color.WHITE);
		container.setPadding(0, DensityUtil.dip2px(getContext(), 1.0F), 0,
				DensityUtil.dip2px(getContext(), 1.0F));
		if (insertFlag == 0) {
			container.addView(tabItem, insertFlag, layoutParams);
		} else {
			container.addView(tabItem, layoutParams);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * position为UI页面中文件对应的位置
	 * */
	public void setCurrentItem(int position) {

		// Needs a bound pager, because the pager is moved before the tabs are restyled.
		if (viewPager == null)
			throw new IllegalStateException("ViewPager has not been bound.");
		currentItem = position;

		viewPager.setCurrentItem(position);
		if (speedScroller != null) {
			speedScroller.setDuration(2000);
		}
		int childCount = container.getChildCount();
		// Every child is cast to StarItemView, which holds because addItemView adds only those.
		// For example, with webCount 2 and position 1, child 3 is selected and all others are
		// cleared.
		for (int i = 0; i < childCount; i++) {
			StarItemView child = (StarItemView) container.getChildAt(i);
			boolean isSelect = (i ==webCount+ position);
			child.setSelected(isSelect);
			if (isSelect) {
				// The frame and name color change only on tabs that have a thumbnail view; others
				// only get the selected state.
				if (child.smallModelPicImgView != null) {
					child.smallModelPicImgView.setBackgroundResource(R.drawable.starmodule_frame_press);
					child.nameText.setTextColor(0xffff99aa);
				}
				scrollToItem(webCount+position);
			} else if (child.smallModelPicImgView != null) {
				child.smallModelPicImgView.setBackgroundResource(R.drawable.starmodule_frame_normal);
				child.nameText.setTextColor(0xff777777);
			}
		}
	}

	/**
	 * position 为UI上指示条对应的位置
	 * */
	private void scrollToItem(int position) {
		View tabItemView = container.getChildAt(position);
		// Cancels a scroll still pending from an earlier selection, so only the newest one runs.
		// Posting defers it to the view's message queue.
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
		scrollRunnable = new ScrollToChildRunnable(this, tabItemView);
		post(scrollRunnable);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
	}

	/**
	 * position为viewPage对应文件的位置
	 * */
	@Override
	public void onPageSelected(int position) {
		// The strip updates itself before the extra listener hears of the page change.
		setCurrentItem(position);
		if (pageChangeListener != null)
			pageChangeListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrollStateChanged(state);
	}

	public int getWebCount() {
		return webCount;
	}

	public void setWebCount(int webCount) {
		this.webCount = webCount;
	}

}
