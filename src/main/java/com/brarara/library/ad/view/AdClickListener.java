/*
 * On a tap it opens the ad that its AdIconView holds, reading adInfo at that moment.
 */
package com.brarara.library.ad.view;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AdIconView view;

    AdClickListener(AdIconView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AdIconView.open(view.getContext(), view.adInfo);
    }
}
