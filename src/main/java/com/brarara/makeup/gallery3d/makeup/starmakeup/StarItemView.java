/*
 * Builds one tile of the star makeup indicator: a 55dp thumbnail, a name label, a progress bar and
 * corner icons, all set once from the item's SourceItemData and download state when the view is
 * constructed. Position -1 builds the "more" tile instead of a data tile. The click listener reads
 * the public position, progressBar and clicked fields directly to decide whether to start a
 * download.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarara.Logger;
import com.brarara.library.util.DensityUtil;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/*
 * function   明星妆容主界面分页控件的图片item
 * */

public class StarItemView extends RelativeLayout {

	public ImageView smallModelPicImgView;// 显示选中效果和图片的控件
	public TextView hiddenText;
	public TextView nameText;
	public SourceItemData starItemData;// 该item数据
	public int position; // 指定位置
	public ProgressBar progressBar;// 进度条
	public ImageView downloadIcon;// 下载图标
	public ImageView newIcon;// 最新图标
	/**
	 * Set to true by the click listener once a download has been started from this tile, so later
	 * taps do not start it again.
	 */
	public boolean clicked = false;
	final StarModuleIndicator indicator;

	/**
	 * initLayout runs here, so modelItemData and position must already be final when the view is
	 * created.
	 */
	public StarItemView(StarModuleIndicator indicator,
			Context context, int position, SourceItemData modelItemData) {
		super(context);
		this.indicator = indicator;
		this.position = position;
		this.starItemData = modelItemData;
		initLayout(context);
	}

	/**
	 * 控件布局
	 * 
	 * @param context
	 * 
	 *            该item布局 包含界面布局：当前选中之后的效果图片和小图片, 小图下部的文字
	 */

	private void initLayout(Context context) {
		RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(
				context).inflate(R.layout.makeup_theme_item, null);
		smallModelPicImgView = (ImageView) itemLayout
				.findViewById(R.id.imageview);
		hiddenText = (TextView) itemLayout.findViewById(R.id.text);
		progressBar = (ProgressBar) itemLayout
				.findViewById(R.id.theme_progress);
		nameText = new TextView(context);
		downloadIcon = new ImageView(context);
		newIcon = new ImageView(context);
		// The thumbnail is fixed at 55dp square; dip2px turns that into pixels for the screen
		// density.
		android.widget.RelativeLayout.LayoutParams smallModelParams = new android.widget.RelativeLayout.LayoutParams(
				DensityUtil.dip2px(getContext(), 55), DensityUtil.dip2px(getContext(), 55));

		android.widget.RelativeLayout.LayoutParams progresBarParams = new android.widget.RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		android.widget.RelativeLayout.LayoutParams downloadParams = new android.widget.RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		android.widget.RelativeLayout.LayoutParams newParams = new android.widget.RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		android.widget.RelativeLayout.LayoutParams nameParams = new android.widget.RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		progresBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The download icon and the new icon both align to the right edge, so they share the same
		// corner and only the one with an image set shows up.
		downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		newParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		nameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// A data tile needs both non-null data and a real position. With null data at a position
		// other than -1, the tile keeps only the inflated defaults.
		if (starItemData != null && position != -1) {
			String imgUrl = starItemData.getPreviewThumbnail();
			// noDownload gets the "new" badge and noFinished gets the download badge; other states
			// set no badge image.
			if (starItemData.getItemState() == ItemState.noDownload) {
				newIcon.setImageResource(R.drawable.starmodule_new);

			}
			if (starItemData.getItemState() == ItemState.noFinished) {
				downloadIcon.setImageResource(R.drawable.starmodule_download);
			}
			// While downloading, the spinner replaces the download icon; in every other state the
			// spinner is hidden.
			if (starItemData.getItemState() == ItemState.downloading) {
				progressBar.setVisibility(View.VISIBLE);
				downloadIcon.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.GONE);
				downloadIcon.setVisibility(View.VISIBLE);
			}
			// A thumbnail path under the star makeup folder is loaded as a local file. Anything
			// else non-empty is treated as a URL. A null or empty value loads nothing, so the
			// image view stays blank without the placeholder.
			if (imgUrl != null && imgUrl.startsWith(PathUtil.getStarMakeupPath(context))) {

				Picasso.with(context).load(new File(imgUrl)).placeholder(R.drawable.defualt)
						.into(smallModelPicImgView);

			} else {
				if (null != imgUrl && !imgUrl.isEmpty()) {
					Logger.log("URL", "" + imgUrl);

					Picasso.with(context).load(imgUrl)
							.placeholder(R.drawable.defualt).into(smallModelPicImgView);
				}
			}
			nameText.setText(starItemData.getStarname());
		}
		// The "more" tile shows the source center label and selector image. The spinner is hidden
		// because that tile has no download.
		if (position == -1) {
			nameText.setText(R.string.starmakeup_goto_sourcecenter);
			smallModelPicImgView
					.setImageResource(R.drawable.starmodule_more_selector);
			progressBar.setVisibility(View.GONE);
		}
		itemLayout.addView(downloadIcon, downloadParams);
		itemLayout.addView(newIcon, newParams);
		itemLayout.addView(nameText, nameParams);
		// The 9dp bottom padding keeps room for the bottom-aligned name label.
		itemLayout.setPadding(0, 0, 0, DensityUtil.dip2px(context, 9));
		itemLayout.setBackgroundColor(Color.WHITE);
		smallModelPicImgView.setBackgroundColor(Color.WHITE);
		// The 1dp padding over a white background gives the thumbnail a thin white border inside
		// the frame drawable.
		smallModelPicImgView.setPadding(DensityUtil.dip2px(getContext(), 1),
				DensityUtil.dip2px(getContext(), 1), DensityUtil.dip2px(getContext(), 1),
				DensityUtil.dip2px(getContext(), 1));
		smallModelPicImgView.setLayoutParams(smallModelParams);
		hiddenText.setVisibility(View.GONE);
		// setTextSize with a single argument uses sp units, so the label is 10sp.
		nameText.setTextSize(10);
		nameText.setTextColor(0xFF777777);

		addView(itemLayout);
		setBackgroundResource(R.drawable.starmodule_frame);
		requestLayout();
	}

	public SourceItemData getStarItemData() {
		return starItemData;
	}

	/**
	 * Only swaps the data reference; the icons, image and label set up by initLayout are not
	 * refreshed.
	 */
	public void setStarItemData(SourceItemData modelItemData) {
		this.starItemData = modelItemData;
	}

	public ImageView getSmallModelPicImgView() {
		return smallModelPicImgView;
	}

	public void setSmallModelPicImgView(ImageView smallModelPicImgView) {
		this.smallModelPicImgView = smallModelPicImgView;
	}

	public void setIsclick(boolean isClick) {
		this.clicked = isClick;

	}
}
