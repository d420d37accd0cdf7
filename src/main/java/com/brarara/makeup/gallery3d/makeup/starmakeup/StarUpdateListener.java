package com.brarara.makeup.gallery3d.makeup.starmakeup;

import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.sourcecenter.vo.MaterialBase;

import java.util.List;

/**
 * Keeps the web looks that the server recommends and are not installed, then has them added as
 * tabs (34).
 */
class StarUpdateListener implements SourceCenterUtil.OnRequestRecommandListener {
	final StarDataManager manager;

	StarUpdateListener(StarDataManager manager) {
		this.manager = manager;
	}

	@Override
	public void onRequestRecommand(List<MaterialBase> materials) {
		manager.webItems.clear();
		for (MaterialBase material : materials) {
			manager.webItems.add(material.getSourceItemData());
		}
		manager.activity.handler.sendEmptyMessage(34);
	}
}
