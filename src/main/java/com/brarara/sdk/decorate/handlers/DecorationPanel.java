/*
 * Drives one category's strip of decoration items and the decorations they place on the photo.
 * Item icons are read from the category's res folder, matched to config params by name and kind,
 * and listed newest first, with newly downloaded items in front; a type button cycles through the
 * kinds found in the config. Clicking an item turns its param into JSON and runs an AreaLoadTask
 * on the source bitmap; the resulting bitmap and area come back through AreaPointCallback into
 * addDecoration, which wraps them in a DecorationView placed over decorateView. The panel keeps
 * its own decorations list, the manager's shared view list and activity.decorationParent in step,
 * and adjusts the activity's per-category feature point count as views come and go. Items are
 * built only on the first show.
 */
package com.brarara.sdk.decorate.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarara.Logger;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.library.util.AnimationFactory;
import com.brarara.library.util.AsyncTaskRunner;
import com.brarara.library.util.DensityUtil;
import com.brarara.sdk.decorate.DrawableIds;
import com.brarara.sdk.decorate.ResourceIds;
import com.brarara.sdk.decorate.ResourceLayouts;
import com.brarara.sdk.decorate.DecorateActivity;
import com.brarara.sdk.decorate.task.AreaLoadTask;
import com.brarara.sdk.decorate.core.DecorateItemView;
import com.brarara.sdk.decorate.core.DecorateManager;
import com.brarara.sdk.decorate.ui.DecorationListener;
import com.brarara.sdk.decorate.ui.DecorationView;
import com.brarara.sourcecenter.SourceCenterDetailActivity;
import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.sourcecenter.vo.MaterialBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DecorationPanel implements
		View.OnClickListener, SourceCenterUtil.OnRequestRecommandListener {

	protected DecorateActivity activity;
	/**
	 * Shared by every DecorationView this panel adds: focusing one view ends editing on the
	 * others, and deleting one calls back into removeDecoration.
	 */
	private DecorationListener itemListener = new DecorationItemListener(this);

	protected LinearLayout childLayout;
	/**
	 * Distinct pKind values of params whose name contains the category, in config order; created
	 * and extended by updateTypes and never shrunk.
	 */
	protected List<Integer> kinds;
	/**
	 * Views this panel currently has on decorationParent; the same views are also in
	 * DecorateManager's view list, and both are changed together.
	 */
	protected List<DecorationView> decorations;
	/**
	 * The highlighted item child. After a reload it can still point at a detached view from the
	 * earlier load until loadItems remaps it by pName.
	 */
	protected View selectedItem;
	protected String category;

	private RelativeLayout itemContainer;
	private AreaPointCallback loadListener = new AreaPointCallback(this);
	protected HorizontalScrollView scrollView;
	private View typeButton;
	protected View typeLayout;
	private View typeSeparator;
	/**
	 * Counts type-button presses and is taken modulo kinds.size() wherever it is used, so it never
	 * needs resetting.
	 */
	protected int typeIndex;
	/**
	 * Set after the first showAndSelect, so later shows keep the existing strip instead of
	 * rebuilding it.
	 */
	protected boolean loaded;
	protected LayoutInflater inflater;

	@SuppressWarnings("deprecation")
	public DecorationPanel(DecorateActivity activity, String category) {
		this.activity = activity;
		this.category = category;
		// Because the constructor calls initViews, a subclass override of it runs before that
		// subclass's own field initializers.
		initViews();
	}

	protected void initViews() {
		inflater = LayoutInflater.from(activity);
		itemContainer = (RelativeLayout) activity
				.findViewById(ResourceIds.de_type_item_layout);
		typeLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				ResourceLayouts.de_type_layout, null, false);
		childLayout = new LinearLayout(activity);
		scrollView = (HorizontalScrollView) typeLayout
				.findViewById(ResourceIds.de_type_scrollview);
		childLayout = (LinearLayout) typeLayout
				.findViewById(ResourceIds.type_child_layout);
		typeSeparator = typeLayout.findViewById(ResourceIds.type_separator);
		typeButton = typeLayout.findViewById(ResourceIds.de_type_btn);
		typeButton.setOnClickListener(this);
		// The dot marks a type button that has not yet been pressed for this category. The flag
		// defaults to true, and the first press in onClick stores false.
		boolean showTypeDot = activity.getSharedPreferences(
				"de_item_type_dot", Context.MODE_PRIVATE).getBoolean(category, true);
		if (showTypeDot) {
			typeButton.findViewById(ResourceIds.de_item_type_dot).setVisibility(
					View.VISIBLE);
		}
		// The panel starts hidden until show() is called.
		itemContainer.addView(typeLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		typeLayout.setVisibility(View.GONE);
		decorations = new ArrayList<DecorationView>();
	}

	/**
	 * This method and the aliases below only forward to show, hide, showAndSelect, refresh,
	 * refreshChildView and syncPanel.
	 */
	public void select() {
		show();
	}

	public void clear() {
		hide();
	}

	public void selectByKey(String key) {
		showAndSelect(key);
	}

	public void reload() {
		refresh();
	}

	public void reloadByKey(String key) {
		refreshChildView(key);
	}

	public void refreshAd() {
		syncPanel();
	}

	public void refresh() {
		refreshChildView(null);
	}

	/**
	 * Any failure is logged and leaves the panel partly filled rather than throwing to the caller.
	 * With no kinds the type falls back to 0. Otherwise typeIndex wraps, e.g. index 5 over 2 kinds
	 * picks kinds.get(1).
	 */
	public void refreshChildView(String defaultPath) {
		try {
			// updateTypes must run first, because the kind list it builds decides which kind is
			// loaded.
			updateTypes();
			loadItems(kinds.size() == 0 ? 0 : kinds.get(typeIndex
					% kinds.size()), defaultPath);
		} catch (Throwable e) {
			Log.e(category, "refreshChildView", e);
		}
	}

	public void loadItems(int type) {
		loadItems(type, null);
	}

	/**
	 * Rebuilds the strip for one kind. A file gets a child only if its derived name matches a
	 * param of this kind. Each child carries its SingleParam as tag, which onClick, indexOfItem
	 * and loadFromItem read back. If listFiles returns null, the strip is left empty: no more
	 * button, no ad sync and no recommendation request.
	 */
	public void loadItems(int type, String defaultPath) {
		childLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 5dp bottom margin is converted to pixels for the screen density. The same params
		// object is reused for every child and for the more button.
		layoutParams.setMargins(0, 0, 0,
				DensityUtil.dip2px(activity, 5));
		// A missing path, or a path that is not a directory, makes listFiles return null.
		File directory = new File(DecorateManager.getInstance()
				.getDecoratePath(activity) + File.separator + "res"
				+ File.separator + category + File.separator);
		File[] children = directory.listFiles();
		if (children != null) {
			// newest files first
			Arrays.sort(children, new FileModifiedComparator(this));
			int bgRes = DrawableIds.de_child_bg;
			for (int i = 0; i < children.length; i++) {
				// The icon name is the file name up to its last dot, so "a.png" in category "x" gives
				// pName "xa". A name without a dot is the icon name as it is.
				String iconName = children[i].getName().replaceFirst("\\.[^.]*$", "");
				String pName = category + iconName;
				// The param must also match this kind. A file whose param belongs to another kind
				// is skipped here and appears only under a kind it has a param for.
				SingleParam param = findParam(pName, type);
				if (param != null) {
					View child = inflater.inflate(
							ResourceLayouts.de_decoration_list_item, null);
					((ImageView) child
							.findViewById(ResourceIds.de_item_bg))
							.setBackgroundResource(bgRes);
					((ImageView) child
							.findViewById(ResourceIds.de_decoration_item))
							.setImageBitmap(BitmapFactory
									.decodeFile(children[i].toString()));
					child.setOnClickListener(this);
					child.setTag(param);
					// If two files yield the same pName (say a.png and a.jpg), the later one in
					// the sorted order becomes the selection.
					if (defaultPath != null && defaultPath.equals(pName)) {
						selectedItem = child;
					}
					// newly downloaded items are marked and put in front
					SharedPreferences sp = activity.getSharedPreferences(
							"SOURCE_CENTER_LOAD_SP", Context.MODE_PRIVATE);
					if (sp.getBoolean(pName, false)) {
						child.findViewById(ResourceIds.de_item_new)
								.setVisibility(View.VISIBLE);
						// Inserting at 0 puts new items ahead of all others, which reverses their
						// order. With new files N1 (newer) and N2 (older), N1 goes in first, then
						// N2 lands before it, giving N2, N1.
						childLayout.addView(child, 0, layoutParams);
					} else {
						childLayout.addView(child, layoutParams);
					}

					// Names flagged here are still added, only hidden, so they remain children
					// with tags that indexOfItem can compare.
					SharedPreferences sp2 = activity.getSharedPreferences(
							"source_center_detail_sp", Context.MODE_PRIVATE);
					if (sp2.getBoolean(pName, false)) {
						child.setVisibility(View.GONE);
					}
				}
			}
            // Runs before addMoreButton, so anything it appends to childLayout comes before the
            // more button.
            syncPanel();
			addMoreButton(childLayout, ResourceIds.de_more_id,
					DrawableIds.de_more_source_selector,
					bgRes, layoutParams, this);
			// Results arrive later through onRequestRecommand, which builds a DecorateItemView per
			// material on this same strip.
			requestRecommend();
			// After a reload, the old selectedItem is no longer a child, so it is swapped for the
			// new child with the same pName and highlighted again. When indexOfItem returns -1,
			// selectedItem keeps pointing at the detached view.
			if (selectedItem != null && !containsView(childLayout, selectedItem)) {
				int index = indexOfItem(childLayout, selectedItem);
				if (index >= 0 && index < childLayout.getChildCount()) {
					selectedItem = childLayout.getChildAt(index);
					setItemSelected(true);
				}
			}
			// Clicking the selection here starts loading its decoration. onClick drops this click
			// if it comes within 500 ms of the previous click, or if the view is already selected.
			if (defaultPath != null && selectedItem != null) {
				onClick(selectedItem);
			}
		}
	}

	/**
	 * Dispatches on the clicked view: the type button, the more button, or an item. Clicks within
	 * 500 ms of the previous one are dropped.
	 */
	@Override
	public void onClick(View v) {
		if (!DensityUtil.isFastDoubleClick(500L)) {
			if (v.getId() == ResourceIds.de_type_btn) {
				View icon = typeButton
						.findViewById(ResourceIds.de_type_icon);
				// Spins the type icon once around its centre over 300 ms.
				icon.startAnimation(AnimationFactory.createRotateAnimation(0.0F, 360.0F, 0, icon
						.getWidth() / 2.0F, 0, icon.getHeight() / 2.0F, 300L, false, false,
						null));
				// The pre-increment moves to the next kind before loading. With kinds [2, 5] and
				// typeIndex 0, this loads kind 5, and the next press loads kind 2. No defaultPath
				// is passed, so nothing is auto-clicked.
				loadItems(kinds.get(++typeIndex % kinds.size()));
				boolean showTypeDot = activity.getSharedPreferences(
						"de_item_type_dot", Context.MODE_PRIVATE).getBoolean(category, true);
				if (showTypeDot) {
					typeButton.findViewById(ResourceIds.de_item_type_dot)
							.setVisibility(View.GONE);
					activity.getSharedPreferences("de_item_type_dot", Context.MODE_PRIVATE).edit()
							.putBoolean(category, false).commit();
				}
			} else if (v.getId() == ResourceIds.de_more_id) {
				openSourceCenter();
			} else if (v instanceof RelativeLayout && !v.isSelected()) {
				// Only one item is highlighted at a time, so the previous one is cleared before
				// the new one is marked.
				if (selectedItem != null) {
					selectedItem.findViewById(ResourceIds.de_item_selected)
							.setSelected(false);
					selectedItem.setSelected(false);
				}
				selectedItem = v;
				selectedItem.findViewById(ResourceIds.de_item_selected)
						.setSelected(true);
				selectedItem.setSelected(true);
				// If reading the tag or starting the load fails, the error is logged and the item
				// stays highlighted.
				try {
					String pName = ((SingleParam) v.getTag()).pName;
					SharedPreferences sp = activity.getSharedPreferences(
							"SOURCE_CENTER_LOAD_SP", Context.MODE_PRIVATE);
					// Clicking a newly downloaded item clears both its badge and its stored flag,
					// so the next load lists it in normal order.
					if (sp.getBoolean(pName, false)) {
						v.findViewById(ResourceIds.de_item_new).setVisibility(
								View.GONE);
						activity.getSharedPreferences("SOURCE_CENTER_LOAD_SP",
								Context.MODE_PRIVATE).edit().putBoolean(pName, false).commit();
					}
					loadFromItem(v);
					activity.displayAd(pName);
				} catch (Exception e) {
					Log.e("Model", "onClick", e);
				} catch (Throwable e) {
					Log.e("Model", "onClick", e);
				}
			}
		}
	}

	/**
	 * The string form of the tag's SingleParam is what loadFromJson hands to the area load task.
	 */
	protected void loadFromItem(View v) {
		loadFromJson(((SingleParam) v.getTag()).toString());
	}

	/**
	 * The more button gets the given id so onClick can tell it apart, and it uses the same
	 * background as the items.
	 */
	protected void addMoreButton(LinearLayout parent, int more_id,
			int resId, int bgRes, LinearLayout.LayoutParams layoutParams,
			View.OnClickListener l) {
		View child = inflater.inflate(ResourceLayouts.de_more_item, null);
		((TextView) child.findViewById(ResourceIds.de_text_more))
				.setBackgroundResource(bgRes);
		((ImageView) child.findViewById(ResourceIds.de_text_image))
				.setImageResource(resId);
		child.setId(more_id);
		child.setOnClickListener(l);
		parent.addView(child, layoutParams);
	}

	/**
	 * Replaces rather than appends: the panel's current decorations are removed first. For each
	 * view, the category's feature point count is raised before countParams computes the insertion
	 * index in decorationParent; removeDecoration lowers the count again. If a call throws
	 * part-way, the error is logged and the views added so far stay in place.
	 */
	protected void addToDecorationList(String ids,
			DecorationView[] decorationViews,
			AbsoluteLayout.LayoutParams[] layoutParamses) {
		removeDecorations(this.decorations);
		try {
			for (int i = 0; i < decorationViews.length; i++) {
				activity.getDefaultFeaturePoints()[DecorateManager
						.typeToIndex(this.category)]++;
				int indexOfDecorationParent = DecorateManager
						.countParams(category,
								activity.getDefaultFeaturePoints());
				DecorationView decorationView = decorationViews[i];
				decorationView.setEditState(true);
				decorationView.setOnDecorateListener(this.itemListener);
				this.decorations.add(decorationView);
				DecorateManager.getInstance().getViews().add(decorationView);
				// When the layout param is null, decorationParent's default params are used.
				if (layoutParamses[i] != null) {
					activity.decorationParent.addView(decorationView,
							indexOfDecorationParent, layoutParamses[i]);
				} else {
					activity.decorationParent.addView(decorationView,
							indexOfDecorationParent);
				}
			}
		} catch (Throwable e) {
			Log.e(category, "addToDecorationList", e);
		}
	}

	/**
	 * Shows or hides the highlight overlay on the current item; does nothing when no item is
	 * selected.
	 */
	protected void setItemSelected(boolean selected) {
		if (selectedItem != null) {
			if (selected) {
				selectedItem.findViewById(ResourceIds.de_item_selected)
						.setVisibility(View.VISIBLE);
			} else {
				selectedItem.findViewById(ResourceIds.de_item_selected)
						.setVisibility(View.GONE);
			}
			selectedItem.setSelected(selected);
		}
	}

	/**
	 * Compares views by identity, not by tag.
	 */
	protected boolean containsView(LinearLayout layout, View view) {
		boolean flag = false;
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) == view) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Returns the index of the first child whose tag has the same pName as view's, or -1 for an
	 * empty layout or no match. Every compared child must carry a SingleParam tag, or the cast
	 * throws.
	 */
	protected int indexOfItem(LinearLayout layout, View view) {
		int ret = -1;
		if (layout.getChildCount() == 0) {
			return ret;
		}
		String selectedName = ((SingleParam) view.getTag()).pName;
		// the last child is not compared
		for (int i = 0; i < layout.getChildCount() - 1; i++) {
			if (((SingleParam) layout.getChildAt(i).getTag()).pName
					.equals(selectedName)) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * removeDecoration does not touch the list itself, so the list is emptied in one step after
	 * the loop.
	 */
	protected void removeDecorations(List<DecorationView> decorationViews) {
		if (decorationViews != null && decorationViews.size() != 0) {
			for (View view : decorationViews) {
				removeDecoration(view);
			}
			decorationViews.clear();
		}
	}

	/**
	 * Undoes one add from addToDecorationList. The view is detached from decorationParent and from
	 * the manager's list, and a DecorationView is released. The category's feature point count is
	 * lowered for any view passed in.
	 */
	public void removeDecoration(View decoration) {
		this.activity.decorationParent.removeView(decoration);
		DecorateManager.getInstance().getViews().remove(decoration);
		if (decoration instanceof DecorationView) {
			((DecorationView) decoration).release();
		}
		activity.getDefaultFeaturePoints()[DecorateManager
				.typeToIndex(this.category)]--;
	}

	/**
	 * The source centre's result comes back to the activity under request code 10001.
	 */
	protected void openSourceCenter() {
		Intent intent = new Intent(activity, SourceCenterDetailActivity.class);
		intent.putExtra("key", this.category);
		activity.startActivityForResult(intent, 10001);
	}

	/**
	 * show turns editing on for every decoration of this panel, and hide turns it off;
	 * setEditDeath below is set the opposite way.
	 */
	public void setEditState(boolean state) {
		if (decorations != null && decorations.size() > 0) {
			for (DecorationView decorationView : decorations) {
				decorationView.setEditState(state);
			}
		}
	}

	public void setEditDeath(boolean death) {
		if (decorations != null && decorations.size() > 0) {
			for (DecorationView decorationView : decorations) {
				decorationView.setEditDeath(death);
			}
		}
	}

	/**
	 * Null or empty JSON is ignored. Otherwise a progress indicator is shown and AreaLoadTask runs
	 * on activity.srcBitmap; AreaPointCallback dismisses the progress after handing over the
	 * result.
	 */
	public void loadFromJson(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			Logger.d("Model", "jsonString " + jsonString);
			activity.showProgress();
			AsyncTaskRunner.execute(
					new AreaLoadTask(activity, jsonString,
							loadListener),
					new Bitmap[] { activity.srcBitmap });
		}
	}

	/**
	 * Converts area offsets relative to decorateView into positions in its parent. For example,
	 * decorateView at (40, 100) with area [10, 20, …] and a 50×30 bitmap gives rect (50,
	 * 120)-(100, 150) and centre (75, 135). Each view is initialized at that centre with 0.0 and
	 * 1.0 and laid out at the rect's top-left.
	 */
	protected void addDecorations(Map<Bitmap, int[]> areaPoints) {
		int i = 0;
		DecorationView[] decorationViews = new DecorationView[areaPoints.size()];
		AbsoluteLayout.LayoutParams[] layoutParamses = new AbsoluteLayout.LayoutParams[areaPoints
				.size()];
		for (Map.Entry<Bitmap, int[]> entry : areaPoints.entrySet()) {
			int left = activity.decorateView.getLeft() + (entry.getValue())[0];
			int top = activity.decorateView.getTop() + (entry.getValue())[1];
			Rect rect = new Rect(left, top, entry.getKey().getWidth() + left, entry.getKey().getHeight() + top);
			Logger.d("Model", "rect " + rect.toString());
			DecorationView decorationView = new DecorationView(activity);
			decorationView.initDecoration(entry.getKey(), new Point(rect.centerX(),
					rect.centerY()), 0.0F, 1.0F);
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
					entry.getKey().getWidth(), entry.getKey().getHeight(),
					rect.left, rect.top);
			decorationViews[i] = decorationView;
			layoutParamses[i] = layoutParams;
			i++;
		}
		addToDecorationList(this.category, decorationViews, layoutParamses);
	}

	/**
	 * Linear search for an exact pName and kind match. Returns the first hit, or null, including
	 * when the config has no param list.
	 */
	public SingleParam findParam(String pName, int type) {
		List<SingleParam> params = activity.getConfigData().singleParams;
		if (params != null) {
			for (SingleParam param : params) {
				if (param.pName.equals(pName) && param.pKind == type) {
					return param;
				}
			}
		}
		return null;
	}

	public void show() {
		showAndSelect(null);
	}

	/**
	 * Because items are built only on the first call, a defaultPath passed later is ignored; after
	 * the first call, a key reaches the strip only through reloadByKey.
	 */
	public void showAndSelect(String defaultPath) {
		typeLayout.setVisibility(View.VISIBLE);
		if (!loaded) {
			refreshChildView(defaultPath);
			loaded = true;
		}
		setEditState(true);
		setEditDeath(false);
		// Re-highlights the item that was selected when the panel was hidden.
		setItemSelected(true);
		syncPanel();
	}

	public void syncPanel() {
		if (childLayout != null) {
			activity.addAdToLayout(childLayout, category);
		}
		activity.displayAd(category);
	}

	/**
	 * Keeps the strip and the selection; only the decorations leave edit mode and the strip is
	 * hidden.
	 */
	public void hide() {
		setEditState(false);
		setEditDeath(true);
		typeLayout.setVisibility(View.GONE);
	}

	/**
	 * A null points array, a null bitmap or a recycled bitmap is dropped silently. The single pair
	 * goes through addDecorations, so it replaces the panel's previous decorations.
	 */
	protected void addDecoration(Bitmap bitmap, int[] points) {
		if (points == null || bitmap == null || bitmap.isRecycled()) {
			return;
		}
		Map<Bitmap, int[]> areaPoints = new HashMap<Bitmap, int[]>();
		areaPoints.put(bitmap, points);
		addDecorations(areaPoints);
	}

	/**
	 * A param belongs to this category if its name merely contains the category string. Kinds are
	 * only ever added, so a kind removed from the config stays in the list.
	 */
	protected void updateTypes() {
		if (kinds == null) {
			kinds = new ArrayList<Integer>();
		}
		for (SingleParam param : activity.getConfigData().singleParams) {
			if (param.pName.contains(category)) {
				boolean contains = false;
				for (Integer i : kinds) {
					if (i == param.pKind) {
						contains = true;
						break;
					}
				}
				if (!contains) {
					kinds.add(param.pKind);
				}
			}
		}
		// the type switch is only shown when there is more than one kind
		if (kinds.size() > 1) {
			typeButton.setVisibility(View.VISIBLE);
			typeSeparator.setVisibility(View.VISIBLE);
		} else {
			typeButton.setVisibility(View.GONE);
			typeSeparator.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("deprecation")
	private void requestRecommend() {
		SourceCenterUtil.requestRecommand(activity, category, 0, this);
	}

	@Override
	public void onRequestRecommand(List<MaterialBase> materials) {
		for(MaterialBase material:materials){
			new DecorateItemView(childLayout,material,this);
		}
	}
}
