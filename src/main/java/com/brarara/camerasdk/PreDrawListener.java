/*
 * Before each draw, resizes the controller's bottom bar to the preview's measured height, and
 * always lets the draw proceed.
 */
package com.brarara.camerasdk;

import android.view.ViewTreeObserver;

/**
 * 类描述:预览区域绘制前调整底部布局
 */
class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final CameraController controller;
	PreDrawListener(CameraController controller) {
		this.controller = controller;
	}
	@Override
	public boolean onPreDraw(){
		int height = controller.previewLayout.getMeasuredHeight();
		controller.adjustBottomBar(height);
		return true;
	}
}
