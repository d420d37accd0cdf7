/*
 * Shows the user's goods collections in a refreshable list and lets the user delete them or open
 * their links. onCreate builds the views and then the list. The adapter is kept both in a field
 * and as the list's tag, and the click, refresh and load listeners find it again through that tag.
 * Each onResume checks the current user: if there is one, the adapter is refreshed; if not,
 * LoginActivity is started for a result that also refreshes. The manage button flips manageMode
 * through its tag. Deletions go to CommodityCollectionBusiness with a callback that hides the
 * progress dialog and refreshes.
 */
package com.brarara.mycenter.app.collection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarara.library.ui.LoadingDialog;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.CommodityCollectionBusiness;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.ViewUtil;
import com.brarara.mycenter.vo.AppGoodsCollectionVo;

import java.util.List;

/**
 * 商品收藏Activity
 */
public class CommodityCollectionActivity extends BaseActivity implements View.OnClickListener {

    private View                                        backButton;
    TextView                                      manageView;

    // 商品收藏
    ListViewCompat                                listView;
    private UserBusiness                          userManager;
    CommodityCollectionBusiness                   commodityService;
    public UserEntry                              userEntry;
    LayoutInflater                                inflater;
    List<AppGoodsCollectionVo>                    collections;
    View                                          noMessageLayout;
    SlideItemView                                 slideItem;
    CommodityCollectionAdapter                    adapter;
    LoadingDialog                                 loadingDialog;
    /**
     * Only checkLogin sets this. While it is false, deleteCollection re-checks login instead of
     * deleting.
     */
    private boolean                               loggedIn       = false;                                           // 是否已登录
    /**
     * This flag is never cleared, so it lasts for the life of this activity instance.
     */
    private boolean                               loginAsked;
    private String                                sourceText     = null;
    /**
     * toggleManageMode follows each change with notifyDataSetChanged so the visible rows redraw,
     * and onDestroy resets the flag to false.
     */
    boolean                                       manageMode     = false;

    /**
     * Static entry point to openUrl for other classes in the package.
     */
    static void openLink(CommodityCollectionActivity activity, String url) {
        activity.openUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gymc_my_wish_list);
        // initViews must run first, because setupList uses the listView that initViews looks up.
        initViews();
        setupList();
    }

    private void setupList() {
        commodityService = new CommodityCollectionBusiness(this);

        Intent data = getIntent();
        if (data != null) {
            // This value may be null. In any case, checkLogin on resume replaces it with
            // UserBusiness's current user.
            userEntry = data.getParcelableExtra("key_user");
        }
        adapter = new CommodityCollectionAdapter(this, this);
        adapter.setListView(listView);
        listView.setAdapter(adapter);
        // The listeners and refreshAdapter get the adapter back through this tag.
        listView.setTag(adapter);
        listView.setOnItemClickListener(new CommodityItemClickListener(this));
        listView.setOnRefreshListener(new CommodityRefreshListener(this));
        listView.setOnLoadListener(new CommodityLoadListener(this));


    }

    private void initViews() {
        sourceText = getString(StringRes.gymc_home_content_item_source);
        inflater = LayoutInflater.from(this);

        backButton = findViewById(IdRes.gymc_collection_back_btn);
        manageView = (TextView) findViewById(IdRes.gymc_collection_manage_textView);
        // Seeds the tag that toggleManageMode switches on; a tag that is already set keeps its
        // value.
        if (manageView.getTag() == null) {
            manageView.setTag("manage");
        }
        noMessageLayout = findViewById(IdRes.gymc_collection_no_message_layout);
        ViewUtil.setOnClickListeners(this, new View[] { backButton, manageView });

        // 商品收藏列表
        listView = (ListViewCompat) findViewById(IdRes.gymc_collection_listview);
        listView.setCanShowNoDataView(false);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnRetryListener(new CommodityRetryListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: a logged-in user gets a refresh, otherwise LoginActivity opens
        // once only: not again after login was cancelled.
        checkLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        manageMode = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.gymc_collection_back_btn) {
            finish();
        } else if (id == IdRes.gymc_collection_manage_textView) {
            toggleManageMode();
        }
    }

    private void toggleManageMode() {
        // Example: the first tap sees "manage", turns manageMode on and shows the finish text. The
        // next tap sees "finish"; any tag other than "manage" switches back to manage mode off.
        Object tag = manageView.getTag();
        if (tag != null) {
            if ("manage".equals(String.valueOf(tag))) {
                manageMode = true;
                manageView.setTag("finish");
                manageView.setText(StringRes.gymc_collection_center_finish);
            } else {
                manageMode = false;
                manageView.setTag("manage");
                manageView.setText(StringRes.gymc_collection_center_manage);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 检查是否登录
     */
    private void checkLogin() {
        // UserBusiness is created on the first check and reused afterwards.
        if (userManager == null) {
            userManager = new UserBusiness(this);
        }
        // Replaces any user taken from the intent, so the stored current user takes precedence on
        // every resume.
        userEntry = userManager.getCurrentUser();
        if (userEntry == null) {
            loggedIn = false;
            requireLogin();
        } else {
            loggedIn = true;
            refreshAdapter(userEntry);
        }
    }

    /**
     * 用户登陆
     */
    private void requireLogin() {
        // This runs before the loginAsked check, so finishLoad(0) is called on every check that
        // finds no user, even when no login screen opens.
        if (adapter != null) {
            adapter.finishLoad(0);
        }
        if (loginAsked) {
            return;
        }
        loginAsked = true;
        Intent it = new Intent();
        it.setClass(this, LoginActivity.class);
        // Request code 4 is the value that onActivityResult matches.
        startActivityForResult(it, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                try {
                    // A null result Intent makes this line throw; the exception is printed and the
                    // activity closes.
                    userEntry = data.getParcelableExtra("data");
                    refreshAdapter(userEntry);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }
    }

    /**
     * 删除收藏
     */
    public void deleteCollection(AppGoodsCollectionVo appGoodsCollectionVo) {
        try {
            // Without a known login, nothing is deleted in this call. checkLogin either refreshes
            // or asks for login, and the delete has to be triggered again afterwards.
            if (!loggedIn) {
                checkLogin();
            } else if (appGoodsCollectionVo != null && userEntry != null) {
                showProgressDoingDialog(true);
                // Sends the goods collection's own id with the user's key. CommodityActionCallback
                // hides the dialog shown just before and then refreshes the list.
                commodityService.cancelCommodityCollection(userEntry.userkey, appGoodsCollectionVo.id, new CommodityActionCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAdapter(UserEntry user) {
        // Relies on setupList having stored the adapter as the list's tag.
        CommodityCollectionAdapter adapter = (CommodityCollectionAdapter) listView.getTag();
        adapter.refresh();
    }

    void openUrl(String url) {
        try {
            // Null or empty URLs are ignored. If no app handles the VIEW intent, startActivity
            // throws and the exception is only printed.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
