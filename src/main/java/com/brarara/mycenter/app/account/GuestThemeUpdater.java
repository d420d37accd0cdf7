/*
 * Switches GuestActivity's header between two looks when run. Visitor mode makes the title bar
 * transparent, shows dynamicTextView and hides the title and dynamicLayout. Owner mode reverses
 * each of these steps and uses a white bar. It changes activity views directly, so it has to run
 * on the UI thread.
 */
package com.brarara.mycenter.app.account;

import android.view.View;

import com.brarara.mycenter.ColorIds;
import com.brarara.mycenter.MycenterDrawableIds;

// 更新主题风格
class GuestThemeUpdater implements Runnable {

    final GuestActivity activity;
    final boolean        guestMode; // 是否访客浏览模式

    GuestThemeUpdater(GuestActivity activity, boolean guestMode) {
        this.activity = activity;
        this.guestMode = guestMode;
    }

    @Override
    public void run() {
        try {
            if (guestMode) {
                if (activity.titleLayout != null) {
                    activity.titleLayout.setBackgroundColor(activity.getResources()
                            .getColor(ColorIds.gymc_transparent));
                }
                activity.contentTopLayout.setBackgroundColor(activity.getResources().getColor(
                        ColorIds.gymc_guest_content_top_default_color));
                activity.dynamicTextView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden views' space, so the header does not
                // shift between the two modes.
                activity.dynamicLayout.setVisibility(View.INVISIBLE);
                activity.titleTextView.setVisibility(View.INVISIBLE);
                activity.backButton.setImageResource(MycenterDrawableIds.gymc_btn_guest_back_selector);
            } else {
                if (activity.titleLayout != null) {
                    activity.titleLayout.setBackgroundColor(activity.getResources().getColor(ColorIds.gyalbum_white));
                }
                activity.contentTopLayout.setBackgroundColor(activity.getResources().getColor(
                        ColorIds.gymc_guest_content_top_color));
                activity.dynamicTextView.setVisibility(View.INVISIBLE);
                activity.dynamicLayout.setVisibility(View.VISIBLE);
                activity.titleTextView.setVisibility(View.VISIBLE);
                activity.backButton.setImageResource(MycenterDrawableIds.common_top_back_seletor);
            }
        } catch (Exception e) {
            // Only titleLayout is null-checked. Any other view that is null throws, the exception
            // is printed here, and the remaining steps of that branch are skipped.
            e.printStackTrace();
        }
    }

}
