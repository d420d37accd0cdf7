package com.brarara.beautycollege.app.newinformation;

import com.brarara.beautycollege.vo.CollectionVo;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

/**
 * Shows the article's collection state: the collect button is selected while it is collected.
 */
class CollectionResultCallback implements ResultCallback {
	final InformationDetailNewActivity activity;

	CollectionResultCallback(InformationDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			CollectionVo vo = (CollectionVo) result.getData(new CollectionTypeToken(this).getType());
			activity.collectView.setSelected(vo.opernateStatus != 3);
		}
	}
}
