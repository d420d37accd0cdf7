/*
 * Base for the makeup screen modules: it keeps the host activity, a source, preview and result
 * bitmap, and selection indices copied from the activity's makeup parameters when the module is
 * built. Views are set up lazily. The first refresh runs init, which inflates the views and then
 * binds listeners before marking the module initialized, and each refresh then updates the title
 * through the subclass. The top title view is looked up in the constructor, so setTitle works only
 * if the activity's layout already holds that view.
 */
package com.brarara.makeupshow.makeup.module;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.makeupshow.IdResources;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.makeupshow.makeup.control.item.MakeUpItem;

public abstract class BaseMakeUpModule implements View.OnClickListener {
	protected MakeUpActivity activity;
	protected Bitmap sourceBitmap;
	protected Bitmap previewBitmap;
	protected Bitmap resultBitmap;

	protected MakeUpItem currentItem;
	protected boolean initialized;
	protected int[] parameters;
	protected CombineParam combineParam;
	public int filterIndex = -1;
	public int blurLevel = -1;
	public int lipIndex = -1;
	public int eyeIndex = -1;
	public int cheekIndex = -1;
	public int browIndex = -1;
	public int noseIndex = -1;
	public int faceIndex = -1;
	public int skinIndex = -1;
	public int intensity = -1;
	public TextView titleView;

	public BaseMakeUpModule(MakeUpActivity activity) {
		this.activity = activity;
		readParameters(activity.getMakeupParams());
		titleView = (TextView) activity.findViewById(IdResources.makeup_top_title);
	}

	protected void init() {
		inflateViews();
		bindListeners();
		// Set only after both steps finish, so if either throws, the module stays uninitialized
		// and init runs again on the next refresh.
		initialized = true;
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		if (!initialized) {
			init();
		}
		updateTitle();
	}

	/**
	 * 设置各种参数
	 * 
	 * @param scene
	 *            参数
	 */
	public void setParameters(int[] scene) {
		// Only stores the reference; the index fields filled in the constructor are not re-read
		// from this array.
		this.parameters = scene;
	}

	/**
	 * Copies entries 80 to 88 in order into the nine index fields, so the array needs at least 89
	 * entries or an ArrayIndexOutOfBoundsException is thrown; intensity does not come from the
	 * array and is set to 15.
	 */
	private void readParameters(int[] scene) {
		filterIndex = scene[80];
		blurLevel = scene[81];
		lipIndex = scene[82];
		eyeIndex = scene[83];
		cheekIndex = scene[84];
		browIndex = scene[85];
		noseIndex = scene[86];
		faceIndex = scene[87];
		skinIndex = scene[88];
		intensity = 15;
	}

	/**
	 * Recycle bitmaps
	 */
	public void recycleBitmaps() {
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (resultBitmap != null) {
			resultBitmap.recycle();
			resultBitmap = null;
		}
		if (previewBitmap != null) {
			previewBitmap.recycle();
			previewBitmap = null;
		}
	}

	public Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	public void setSourceBitmap(Bitmap source) {
		this.sourceBitmap = source;
	}

	public Bitmap getPreviewBitmap() {
		return previewBitmap;
	}

	public void setPreviewBitmap(Bitmap bitmap) {
		this.previewBitmap = bitmap;
	}

	public Bitmap getResultBitmap() {
		return resultBitmap;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public CombineParam getCombineParam() {
		if (combineParam == null) {
			combineParam = JsonParamUtil.getNullCombineParam();
		}
		return combineParam;
	}

	public void setCombineParam(CombineParam combineParam) {
		this.combineParam = combineParam;
	}

	public abstract void inflateViews();

	public abstract void bindListeners();

	protected abstract void updateTitle();
}
