package com.brarara.mycenter.app.account;

import android.text.TextUtils;

import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.ui.wheel.WheelChangedListener;
import com.brarara.mycenter.ui.wheel.WheelView;

import java.util.ArrayList;

/**
 * One listener serves every wheel. The field it changes depends on selectedItemId and, for city,
 * on which wheel moved.
 */
class CityWheelListener implements WheelChangedListener {

    final EditAccountActivity activity;

    CityWheelListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel) {
        // Does nothing until the editable copy of the user exists.
        if (activity.editingUser == null) return;

        activity.selectedPosition = wheel.getSelectedItemPosition();
        if (activity.selectedItemId == IdRes.gymc_account_edit_item_gender) {
            WheelItem item = activity.genderItems.get(activity.selectedPosition);
            activity.genderText.setText(item.text);
            activity.editingUser.gender = item.value;
        } else if (activity.selectedItemId == IdRes.gymc_account_edit_item_age) {
            WheelItem item = activity.ageItems.get(activity.selectedPosition);
            activity.ageText.setText(item.text);
            activity.editingUser.age = item.value;
        } else if (activity.selectedItemId == IdRes.gymc_account_edit_item_city) {
            if (wheel == activity.cityWheel) {
                // Out-of-range positions are skipped because the city list may have just been
                // swapped for a shorter one.
                if (activity.cityItems != null && activity.selectedPosition < activity.cityItems.size()) {
                    WheelItem item = (WheelItem) activity.cityItems.get(activity.selectedPosition);
                    activity.editingUser.city = item.text;
                }
            } else if (wheel == activity.provinceWheel) {
                if (activity.provinceItems != null && activity.provinceCityMap != null) {
                    WheelItem item = (WheelItem) activity.provinceItems.get(activity.selectedPosition);
                    String old = activity.editingUser.province;
                    activity.editingUser.province = activity.selectedProvince = item.text;
                    activity.cityItems = (ArrayList) activity.provinceCityMap.get(item.text);
                    // The cities are reset only when a different earlier province existed, so the
                    // first selection keeps the existing city. The reset takes index 0, so every
                    // province's city list must be non-empty.
                    if (!TextUtils.isEmpty(old) && !old.equals(activity.editingUser.province)) {
                        ((WheelItemAdapter) activity.cityWheel.getAdapter())
                                .setItems(activity.cityItems);
                        activity.cityWheel.setSelection(0);
                        activity.selectedCity = activity.editingUser.city = ((WheelItem) activity.cityItems
                                .get(0)).text;
                    }
                }
            }
        }
    }
}
