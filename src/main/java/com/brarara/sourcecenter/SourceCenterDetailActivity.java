/*
 * Lists one category's server materials and lets the user install or pick them. onCreate reads the
 * key, titles the screen by the key's index in SourceCenterActivity.KEYS and loads page 1;
 * DetailPageCallback brings each reply to onPage, which fills items, the list SourceItemAdapter
 * draws. Taps and long presses come through DetailItemClickListener to onItemClick and
 * onItemLongClick, and hidden is the preference set these and the adapter both read.
 */
package com.brarara.sourcecenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.Toaster;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server's materials of one category (extra "key": "star" or a decorate category), paged by
 * Constants.Config.PAGE_SIZE with pull to refresh and to load more. A tap downloads and installs a
 * material (ResourceDownloadTask reports to mHandler: 21 progress, 22 done with arg1 0 or -1),
 * or picks an installed one: RESULT_OK with do_adjust_key = its pName. A long press hides an
 * installed material from the screens (source_center_detail_sp), answered with RESULT_OK alone.
 */
public class SourceCenterDetailActivity extends Activity {
    /**
     * Built on the main looper, so download messages from ResourceDownloadTask are handled on the
     * UI thread by DetailHandlerCallback.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), new DetailHandlerCallback(this));
    final List<SourceItemData> items = new ArrayList<SourceItemData>();
    String key;
    /**
     * The last page number that brought items.
     */
    int page;
    PullToRefreshListView listView;
    SourceItemAdapter adapter;
    SharedPreferences hidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sourcecenter_detail);
        key = getIntent().getStringExtra(Constants.KEY);
        hidden = getSharedPreferences("source_center_detail_sp", MODE_PRIVATE);
        int index = Arrays.asList(SourceCenterActivity.KEYS).indexOf(key);
        // A key absent from KEYS leaves the layout's title as it is.
        if (index >= 0) {
            ((TextView) findViewById(R.id.sourcecenter_title))
                    .setText(getResources().getStringArray(R.array.sourcecenter_categories)[index]);
        }
        listView = (PullToRefreshListView) findViewById(R.id.sourcecenter_list);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new DetailRefreshListener(this));
        DetailItemClickListener clickListener = new DetailItemClickListener(this);
        listView.setOnItemClickListener(clickListener);
        listView.getRefreshableView().setOnItemLongClickListener(clickListener);
        adapter = new SourceItemAdapter(this);
        listView.setAdapter(adapter);
        loadPage(1);
    }

    void loadPage(int page) {
        SourceCenterUtil.requestDetail(this, key, page, new DetailPageCallback(this, page));
    }

    /** Page 1 replaces the list, a later page adds to it; an item being downloaded is kept. */
    void onPage(int page, BaseResult result) {
        listView.onRefreshComplete();
        List<SourceItemData> list = SourceCenterUtil.parseItems(this, result);
        for (int i = 0; i < list.size(); i++) {
            for (SourceItemData item : items) {
                // The item being downloaded replaces its fresh copy, so its task keeps updating
                // the row shown; e.g. items [A downloading, B] and reply [A', C] give [A, C] after
                // a page 1 refresh.
                if (item.getItemState() == ItemState.downloading
                        && item.getPackageName().equals(list.get(i).getPackageName())) {
                    list.set(i, item);
                }
            }
        }
        // A failed page 1 keeps the old list, since parseItems returns nothing on an error.
        if (page == 1 && result.isSuccess()) {
            items.clear();
        }
        if (!list.isEmpty()) {
            this.page = page;
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    void onItemClick(SourceItemData item) {
        if (item.getItemState() == ItemState.finished) {
            // Picking an installed material also un-hides it.
            hidden.edit().remove(item.getPackageTitle()).commit();
            setResult(RESULT_OK, new Intent().putExtra(Constants.DO_ADJUST_KEY, item.getPackageTitle()));
            finish();
        } else if (item.getItemState() == ItemState.downloading) {
            // A second tap during a download does nothing.
            return;
        } else if (PathUtil.hadZip(this, item)) {
            String zip = PathUtil.getZipPath(this, item);
            try {
                // An already downloaded zip is installed here on the UI thread; if that fails the
                // zip is deleted, so the next tap downloads it again.
                SourceCenterDetail.unzipAndUpdate(this, zip, PathUtil.getConfigPathByKeyWord(this, item.getPackageTitle()));
                onDownloaded(item, true);
            } catch (Exception e) {
                new File(zip).delete();
                onDownloaded(item, false);
            }
        } else {
            // The state is set before the task starts, so a repeat tap hits the downloading branch
            // above.
            item.setItemState(ItemState.downloading);
            new ResourceDownloadTask(PathUtil.getZipPath(this, item), this, item).execute(item.getSourceUrl());
            adapter.notifyDataSetChanged();
        }
    }

    boolean onItemLongClick(SourceItemData item) {
        // Only an installed, still shown material can be hidden; false leaves the long press
        // unconsumed.
        if (item.getItemState() != ItemState.finished || hidden.getBoolean(item.getPackageTitle(), false)) {
            return false;
        }
        hidden.edit().putBoolean(item.getPackageTitle(), true).commit();
        setResult(RESULT_OK);
        adapter.notifyDataSetChanged();
        return true;
    }

    void onDownloaded(SourceItemData item, boolean ok) {
        if (ok) {
            item.setItemState(ItemState.finished);
            // Success answers with the pName, as a pick does, but the screen stays open.
            setResult(RESULT_OK, new Intent().putExtra(Constants.DO_ADJUST_KEY, item.getPackageTitle()));
        } else {
            // A failed download goes back to the state the files on disk give, such as partly
            // downloaded.
            item.setItemState(PathUtil.getItemState(this, item));
            Toaster.getInstance().show(getString(R.string.sourcecenter_download_failed), this);
        }
        adapter.notifyDataSetChanged();
    }
}
