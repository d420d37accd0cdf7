/*
 * Supplies the EditAccountActivity wheels with one centred TextView row per WheelItem, showing the
 * item's name in the item's colour. setItems swaps the list and tells the wheel to redraw;
 * CityWheelListener uses it to refill the city wheel when the province changes. A null list gives
 * zero rows.
 */
package com.brarara.mycenter.app.account;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarara.mycenter.util.ViewUtil;

import java.util.ArrayList;

public class WheelItemAdapter extends BaseAdapter {

    final EditAccountActivity activity;
    /**
     * Stays null until setItems, and until then getCount reports 0.
     */
    ArrayList<WheelItem> items = null;
    int width = -1;
    int height = 50;
    Context context = null;

    public WheelItemAdapter(EditAccountActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // The 50 is in dp and is converted once to a pixel row height. The width of -1 is passed
        // to the row's LayoutParams unchanged.
        height = (int) ViewUtil.dpToPx(context, this.height);
    }

    public void setItems(ArrayList<WheelItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here, so callers map the selected position to the activity's own
        // lists, as CityWheelListener does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = null;
        // A recycled row keeps its size and gravity; only its text and colour are set again below.
        if (convertView != null) {
            view = (TextView) convertView;
        } else {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // Black is replaced at once by the item's colour on every bind.
            view.setTextColor(Color.BLACK);
        }
        // Positions come from the wheel within getCount, so they are below items.size().
        WheelItem item = items.get(position);
        view.setText(item.name);
        view.setTextColor(item.color);
        return view;
    }
}
