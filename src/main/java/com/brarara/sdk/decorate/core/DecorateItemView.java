/*
 * Shows one downloadable decoration material as a thumbnail row inside a LinearLayout and follows
 * it through download and unzip. The constructor binds the view, which inflates the row and
 * registers this object as the material's listener. Download and unzip callbacks then switch the
 * progress bar, download icon and new badge, posting to the views so changes run on their thread.
 * Clicks either forward to the client listener, start unzipping or start downloading, depending on
 * what is already on disk.
 */
package com.brarara.sdk.decorate.core;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.library.util.DensityUtil;
import com.brarara.sdk.decorate.ResourceIds;
import com.brarara.sdk.decorate.ResourceLayouts;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.vo.MaterialBase;
import com.brarara.sourcecenter.vo.MaterialBase.OnMaterialListener;
import com.brarara.sourcecenter.vo.PathUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DecorateItemView implements OnClickListener,OnMaterialListener{
	
	private MaterialBase material;
	
	private View itemView;
	
	private ImageView thumbnail;
	
	View newBadge;
	
	View downloadIcon;
	
	ProgressBar progressBar;
	
	LinearLayout container;
	
	private OnClickListener clickListener;
	
	public DecorateItemView(LinearLayout container,MaterialBase material,OnClickListener clickListener) {
		this.clickListener=clickListener;
		this.material=material;
		this.container=container;
		bindView();
	}
	
	/**
	 * Only materials whose state is not finished get a row; for finished ones nothing is inflated,
	 * no listener is set and itemView stays null.
	 */
	public void bindView() {
		if (material.getSourceItemData().getItemState()!=ItemState.finished) {
			material.setOnMaterialListener(this);
			itemView=LayoutInflater.from(container.getContext()).inflate(ResourceLayouts.de_decoration_list_item, container, false);
			
			thumbnail=(ImageView) itemView.findViewById(ResourceIds.de_decoration_item);
			newBadge=itemView.findViewById(ResourceIds.de_item_new);
			downloadIcon=itemView.findViewById(ResourceIds.de_item_down);
			progressBar=(ProgressBar) itemView.findViewById(ResourceIds.de_progress_bar);
			if (material.getSourceItemData().getItemState()!=ItemState.finished) {
				downloadIcon.setVisibility(View.VISIBLE);
			}
			Picasso.with(itemView.getContext())
			.load(material.getSourceItemData().getPreviewThumbnail())
			.into(thumbnail);
			itemView.setOnClickListener(this);
			addToContainer();
		}
	}

	@Override
	public void onDownloadBegin() {
		Log.e("Resource", "Decorate_onDownloadBegin");
		// Posted to the view because download callbacks may arrive off the UI thread.
		progressBar.post(new Runnable() {
			
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
				downloadIcon.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onDownloading(int progress) {
		Log.e("Resource", "Decorate_onDownloading "+progress);
		progressBar.setProgress(progress);
	}

	@Override
	public void onDownloadStop(int errorCode) {
		// Hides the progress and badge and shows the download icon again, so a later tap can
		// retry.
		progressBar.post(new Runnable() {
			
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				newBadge.setVisibility(View.GONE);
				downloadIcon.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onDownloadDone(String zipPath) {
		// The download icon stays visible after the zip arrives; the next tap finds the zip and
		// starts unzipping.
		progressBar.post(new Runnable() {
			
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				downloadIcon.setVisibility(View.VISIBLE);
				newBadge.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onUnzipBegin() {
		
	}

	@Override
	public void onUnzipStop() {
	}

	@Override
	public void onUnzipDone(List<CombineParam> combineParams,List<SingleParam> singleParams) {
		// Only the first single parameter is kept, as the row's tag; handlers such as
		// EarringHandler read it back with getTag in loadFromItem.
		if (singleParams.size()>0) {
			SingleParam param=singleParams.get(0);
			itemView.setTag(param);
		}
		downloadIcon.post(new ItemDoneRunnable(this));
	}

	@Override
	public void onClick(View v) {
		// Three cases in order: unzipped content opens the item, an existing zip is unzipped,
		// otherwise the zip is downloaded. The state checks keep repeated taps from starting a
		// second unzip or download.
		if (PathUtil.isFinished(v.getContext(), material.getSourceItemData())) {
			newBadge.setVisibility(View.GONE);
			clickListener.onClick(v);
		}else if (PathUtil.hadZip(v.getContext(), material.getSourceItemData())) {
			if (material.getSourceItemData().getItemState()!=ItemState.unziping) {
				material.starUnzip();
			}
		}else {
			if (material.getSourceItemData().getItemState()!=ItemState.downloading) {
				material.starDowmload();
			}
		}
	}
	
	private void addToContainer(){
		LinearLayout.LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, DensityUtil.dpToPx(container.getContext(), 5));
		// Index 0 puts each new row at the top, so the last bound material is shown first, with a
		// 5 dp gap below each row.
		container.addView(itemView, 0,params);
	}
}
