/*
 * Copies the wheel selection into the activity's editingUser, and for gender and age into the
 * shown label too. Gender and age store the selected WheelItem's index and show its name, while a
 * city stores only its name. When the province wheel moves from one set province to another, the
 * city list is taken from cityMap, loaded into the city wheel, reset to its first row, and that
 * first city becomes both selectedCity and the user's city.
 */
package com.brarara.mycenter.app.account;

import android.text.TextUtils;

import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.ui.wheel.WheelChangedListener;
import com.brarara.mycenter.ui.wheel.WheelView;

/**
 * One listener serves every wheel. The field it changes depends on pendingEditId and, for city,
 * on which wheel moved.
 */
class CityWheelListener implements WheelChangedListener {

    final EditAccountActivity activity;

    CityWheelListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel) {
        // Nothing is recorded until EditAccountLoadCallback has made the editable copy of the
        // user.
        if (activity.editingUser == null) return;

        // Shared on the activity and overwritten by whichever wheel fired last, so each branch
        // reads it straight away.
        activity.selectedPosition = wheel.getSelectedItemPosition();
        if (activity.pendingEditId == IdRes.gymc_account_edit_item_gender) {
            WheelItem item = activity.genderOptions.get(activity.selectedPosition);
            activity.genderValue.setText(item.name);
            activity.editingUser.gender = item.index;
        } else if (activity.pendingEditId == IdRes.gymc_account_edit_item_age) {
            WheelItem item = activity.ageOptions.get(activity.selectedPosition);
            activity.ageValue.setText(item.name);
            activity.editingUser.age = item.index;
        } else if (activity.pendingEditId == IdRes.gymc_account_edit_item_city) {
            if (wheel == activity.cityWheel) {
                // The position is checked against the current city list, which a province change
                // replaces. For example, position 5 after a swap to a three-city list is ignored.
                if (activity.cityOptions != null && activity.selectedPosition < activity.cityOptions.size()) {
                    WheelItem item = activity.cityOptions.get(activity.selectedPosition);
                    activity.editingUser.city = item.name;
                }
            } else if (wheel == activity.provinceWheel) {
                if (activity.provinceOptions != null && activity.cityMap != null) {
                    WheelItem item = activity.provinceOptions.get(activity.selectedPosition);
                    String old = activity.editingUser.province;
                    // The chained assignment keeps selectedProvince and the user's province equal.
                    activity.editingUser.province = activity.selectedProvince = item.name;
                    activity.cityOptions = activity.cityMap.get(item.name);
                    // On the first pick, when no province was set before, only cityOptions
                    // changes; the wheel and city are reset only when a set province changes to a
                    // different name.
                    if (!TextUtils.isEmpty(old) && !old.equals(activity.editingUser.province)) {
                        ((WheelItemAdapter) activity.cityWheel.getAdapter())
                                .setItems(activity.cityOptions);
                        activity.cityWheel.setSelection(0);
                        // This needs cityMap to hold a non-empty list for the new province name.
                        activity.selectedCity = activity.editingUser.city = activity.cityOptions
                                .get(0).name;
                    }
                }
            }
        }
    }
}
