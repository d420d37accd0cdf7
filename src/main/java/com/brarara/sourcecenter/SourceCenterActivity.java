/*
 * Shows the category list once the bundled materials are loaded, then asks the server for every
 * material and redraws with each category's count of materials not installed. KEYS, newCounts and
 * the categories string array share one index, so row i counts and opens KEYS[i].
 */
package com.brarara.sourcecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.yuncamera.R;

import java.util.List;

/**
 * The source center: installs the bundled materials, then lists the categories, each with the
 * number of server materials not installed yet; a tap opens the category's material list.
 */
public class SourceCenterActivity extends Activity {
    /**
     * Order must match the sourcecenter_categories array, which must be no longer than this.
     */
    static final String[] KEYS = {Constants.keyWord_Star, Constants.keyWord_HAT, Constants.keyWord_GLASS,
            Constants.keyWord_BREARD, Constants.keyWord_EARRINGS, Constants.keyWord_NECKLACE,
            Constants.keyWord_HAIR, Constants.keyWord_HEADDRESS};

    final int[] newCounts = new int[KEYS.length];
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sourcecenter_home);
        listView = (ListView) findViewById(R.id.sourcecenter_list);
        listView.setOnItemClickListener(new CategoryClickListener(this));
        new LoadResourceTask(this).execute();
    }

    public void onLoadAssetsDone() {
        showCategories();
        // The list first shows zero counts; the update reply redraws it through UpdateCallback and
        // onUpdate.
        SourceCenterUtil.requestUpdate(this, new UpdateCallback(this));
    }

    void showCategories() {
        String[] names = getResources().getStringArray(R.array.sourcecenter_categories);
        for (int i = 0; i < names.length; i++) {
            if (newCounts[i] > 0) {
                names[i] = getString(R.string.sourcecenter_category_new, names[i], newCounts[i]);
            }
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    void onUpdate(List<SourceItemData> items) {
        for (SourceItemData item : items) {
            for (int i = 0; i < KEYS.length; i++) {
                // A title starting with more than one key counts in each; counts add to those of
                // any earlier reply, as nothing zeroes them.
                if (item.getItemState() != ItemState.finished && item.getPackageTitle().startsWith(KEYS[i])) {
                    newCounts[i]++;
                }
            }
        }
        showCategories();
    }

    void openCategory(int position) {
        // The key reaches the detail screen as its Constants.KEY extra.
        startActivity(new Intent(this, SourceCenterDetailActivity.class).putExtra(Constants.KEY, KEYS[position]));
    }
}
