/*
 * Runs on the UI thread after the ad policy finishes. It fetches the top banner ads and hands them
 * to the home fragment when the list is non-empty.
 */
package com.brarara.makeup.pluginFramework;

import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.makeup.pluginFramework.fragment.BannerView;

import java.util.List;

class BannerLoadTask implements Runnable{
	final AdPolicyCallback policy;
	
	BannerLoadTask(AdPolicyCallback policy){
		this.policy = policy;
	}
	
	@Override
	public void run() {
		// 运营滚动banner位
		List<AdInfoEntry> bannerTop = AdBusiness.getInstance(policy.controller.activity).getAdsByPageTypePosition(
				AdBusiness.TAB_INDEX, "1", "index_banner_top");
		if (bannerTop != null && bannerTop.size() > 0) {
			// Fragment 0 must be a BannerView or null; any other type makes this cast throw
			// ClassCastException.
			BannerView banner = (BannerView) policy.controller.activity.getFragment(0);
			if (banner != null) {
				banner.setAds(bannerTop);
			}
		}
	}
}
