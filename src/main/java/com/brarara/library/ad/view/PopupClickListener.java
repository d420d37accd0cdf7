/*
 * Shared by the popup's cancel and confirm buttons, which it tells apart by view id.
 */
package com.brarara.library.ad.view;

import android.app.Dialog;
import android.view.View;

import com.brarara.library.IdRes;
import com.brarara.library.ad.vo.AdInfoEntry;

/** Cancel closes the popup; confirm closes it and opens the ad. */
class PopupClickListener implements View.OnClickListener {
    final Dialog dialog;
    final AdInfoEntry entry;

    PopupClickListener(Dialog dialog, AdInfoEntry entry) {
        this.dialog = dialog;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first for either button. Confirm then opens the ad with the dialog's
        // context.
        dialog.dismiss();
        if (v.getId() == IdRes.gy_ad_popup_comfirm) {
            AdIconView.open(dialog.getContext(), entry);
        }
    }
}
