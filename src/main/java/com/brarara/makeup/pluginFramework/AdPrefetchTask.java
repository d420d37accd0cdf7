/*
 * A background task that runs MyCenterManager.prefetch for the activity; each AdController.loadAds
 * call starts it on a new thread.
 */
package com.brarara.makeup.pluginFramework;

import com.brarara.mycenter.manager.MyCenterManager;

class AdPrefetchTask implements Runnable{
	final AdController controller;
	
	AdPrefetchTask(AdController controller){
		this.controller = controller;
	}
	
	@Override
	public void run() {
		MyCenterManager.prefetch(controller.activity);
	}
}
