/*
 * Keeps two lists for the star screen: installed looks parsed from the star config, kept whole for
 * findItem and filtered into finished tab items, and web items filled asynchronously by
 * StarUpdateListener. Downloads either reinstall a zip already on disk or start a StarLoadTask;
 * the on-task methods then update the item's state and, when its tab is found, its progress bar.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sourcecenter.Constants;
import com.brarara.sourcecenter.FileUtils;
import com.brarara.sourcecenter.SourceCenterDetail;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.sourcecenter.vo.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The star looks: the installed ones from the star config (each look a CombineParam named by its
 * package, "0" the base look; preview res/star/<package without "star">.png), less those hidden
 * in the source center; the web ones from the server's recommended star looks not installed; and
 * their downloads (a zip already whole is installed as it is).
 */
class StarDataManager {
	final StarModuleMakeupActivity activity;
	final List<SourceItemData> webItems = new ArrayList<SourceItemData>();
	/**
	 * Replaced only by a load that parses; empty until then, so findItem returns null.
	 */
	private List<CombineParam> params = new ArrayList<CombineParam>();

	StarDataManager(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	List<SourceItemData> loadItems() throws PackageManager.NameNotFoundException, IOException, JSONException {
		List<CombineParam> looks = new ArrayList<CombineParam>();
		JsonParamUtil.parseJsonToObj(looks, new ArrayList<SingleParam>(),
				new JSONObject(FileUtils.readStringFromFile(PathUtil.getStarConfigPath(activity))));
		params = looks;
		SharedPreferences hidden = activity.getSharedPreferences("source_center_detail_sp", 0);
		List<SourceItemData> items = new ArrayList<SourceItemData>();
		for (CombineParam look : looks) {
			// The base look "0" stays in params for findItem but never becomes a tab; a true flag
			// under the package name in the source-center prefs hides a look.
			if (!"0".equals(look.cName) && !hidden.getBoolean(look.cName, false)) {
				SourceItemData item = new SourceItemData();
				item.setPackageName(look.cName);
				item.setPackageTitle(look.cName);
				item.setStarname(look.cName);
				// replaceFirst treats the keyword as a regular expression and removes only its
				// first match.
				item.setPreviewThumbnail(PathUtil.getStarMakeupPath(activity) + "/res/star/"
						+ look.cName.replaceFirst(Constants.keyWord_Star, "") + ".png");
				item.setItemState(ItemState.finished);
				items.add(item);
			}
		}
		return items;
	}

	/** Fetches the web looks; the handler adds them as tabs (34). */
	void update() {
		SourceCenterUtil.requestRecommand(activity, Constants.keyWord_Star, 0, new StarUpdateListener(this));
	}

	List<SourceItemData> getItems() {
		// Returns the live list: StarUpdateListener clears and refills it, so callers see later
		// updates in place.
		return webItems;
	}

	CombineParam findItem(String packageName) {
		for (CombineParam look : params) {
			if (look.cName.equals(packageName)) {
				return look;
			}
		}
		return null;
	}

	void startDownload(SourceItemData item) {
		// A zip already on disk is installed first; success marks the item finished and reloads
		// the pages (37) with no download.
		if (PathUtil.hadZip(activity, item)) {
			String zip = PathUtil.getZipPath(activity, item);
			try {
				SourceCenterDetail.unzipAndUpdate(activity, zip, PathUtil.getConfigPathByKeyWord(activity, item.getPackageTitle()));
				item.setItemState(ItemState.finished);
				activity.handler.sendEmptyMessage(37);
				return;
			} catch (Exception e) {
				// An install that throws deletes the zip, and the item falls through to a fresh
				// download to the same path.
				new File(zip).delete();
			}
		}
		item.setItemState(ItemState.downloading);
		new StarLoadTask(activity, item).execute(item.getSourceUrl());
	}

	void onTaskProgress(StarLoadTask task, int progress) {
		task.getItemData().setProgress(progress);
		StarItemView tab = findTab(task.getItemData());
		if (tab != null) {
			tab.progressBar.setProgress(progress);
		}
	}

	/** The look is installed: the pages are reloaded (37). */
	void onTaskFinished(StarLoadTask task, boolean ok) {
		task.getItemData().setItemState(ItemState.finished);
		activity.handler.sendEmptyMessage(37);
	}

	/** The download failed: the tab can be tapped again. */
	void onTaskStopped(StarLoadTask task) {
		// PathUtil recomputes the state so the item does not stay marked downloading.
		task.getItemData().setItemState(PathUtil.getItemState(activity, task.getItemData()));
		StarItemView tab = findTab(task.getItemData());
		if (tab != null) {
			tab.progressBar.setVisibility(View.GONE);
			tab.setIsclick(false);
		}
	}

	private StarItemView findTab(SourceItemData item) {
		// Tabs are the indicator's first child's children; an item is matched by object identity,
		// so an equal but separate item object is not found.
		ViewGroup tabs = (ViewGroup) activity.indicator.getChildAt(0);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			StarItemView tab = (StarItemView) tabs.getChildAt(i);
			if (tab.starItemData == item) {
				return tab;
			}
		}
		return null;
	}
}
