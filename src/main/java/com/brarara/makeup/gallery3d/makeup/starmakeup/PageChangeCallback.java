package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.support.v4.view.ViewPager;

/**
 * The page changes that StarModuleIndicator passes on after moving its tabs.
 */
interface PageChangeCallback extends ViewPager.OnPageChangeListener {
}
