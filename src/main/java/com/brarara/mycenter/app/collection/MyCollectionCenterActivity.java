/*
 * Shows the user's saved collections in a refreshable list, with a manage mode for deleting them.
 * Setup, login checking, manage-mode switching and adapter lookup through the list's tag follow
 * the same steps as the goods collection screen, but use CollectionBusiness and
 * MyCollectionAdapter. Each onResume reads the current user. If there is one, the adapter
 * refreshes; if not, LoginActivity is started at most once per instance, and a successful result
 * also refreshes. Deleting sends the entry's collectionId through collectPost, and
 * MyCollectionDeleteCallback receives the answer.
 */
package com.brarara.mycenter.app.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarara.library.ui.LoadingDialog;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.CollectionBusiness;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.ViewUtil;

import java.util.List;

/**
 * 我的收藏Activity
 */
public class MyCollectionCenterActivity extends BaseActivity implements View.OnClickListener {

    private View                                        backButton;
    TextView                                      manageView;

    ListViewCompat                                listView;
    private UserBusiness                          userManager;
    /**
     * Created in setupList; CollectionQueryTask also creates one if it finds none.
     */
    CollectionBusiness                            collectionService;
    public UserEntry                              userEntry;
    LayoutInflater                                inflater;
    List<CollectionEntry>                         collections;
    View                                          noMessageLayout;
    SlideItemView                                 slideItem;
    MyCollectionAdapter                           adapter;
    LoadingDialog                                 loadingDialog;
    /**
     * Only checkLogin sets this. While it is false, deleteCollection checks login rather than
     * deleting.
     */
    private boolean                               loggedIn       = false;                                           // 是否已登录
    /**
     * This flag is never cleared, so it lasts for the life of this activity instance.
     */
    private boolean                               loginAsked;
    private String                                sourceText     = null;
    /**
     * toggleManageMode pairs each change with notifyDataSetChanged, and onDestroy resets the flag
     * to false.
     */
    boolean                                       manageMode     = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gymc_collection_center);
        initViews();
        // setupList depends on the listView found in initViews, so these two calls have to stay in
        // this order.
        setupList();
    }

    private void setupList() {
        collectionService = new CollectionBusiness(this);

        Intent data = getIntent();
        if (data != null) {
            // checkLogin overwrites this on resume with UserBusiness's current user.
            userEntry = data.getParcelableExtra("key_user");
        }
        adapter = new MyCollectionAdapter(this, this);
        adapter.setListView(listView);
        listView.setAdapter(adapter);
        // refreshAdapter reads the adapter back from this tag, and the listeners are handed this
        // activity to reach it.
        listView.setTag(adapter);
        listView.setOnItemClickListener(new MyCollectionItemClickListener(this));
        listView.setOnRefreshListener(new MyCollectionRefreshListener(this));
        listView.setOnLoadListener(new MyCollectionLoadMoreListener(this));


    }

    private void initViews() {
        sourceText = getString(StringRes.gymc_home_content_item_source);
        inflater = LayoutInflater.from(this);

        backButton = findViewById(IdRes.gymc_collection_back_btn);
        manageView = (TextView) findViewById(IdRes.gymc_collection_manage_textView);
        if (manageView.getTag() == null) {
            manageView.setTag("manage");
        }
        noMessageLayout = findViewById(IdRes.gymc_collection_no_message_layout);
        ViewUtil.setOnClickListeners(this, new View[] { backButton, manageView });

        // 收藏列表
        listView = (ListViewCompat) findViewById(IdRes.gymc_collection_listview);
        listView.setCanShowNoDataView(false);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnRetryListener(new MyCollectionRetryListener(this));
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
        Object tag = manageView.getTag();
        if (tag != null) {
            // With the tag "manage", the screen enters manage mode and the tag becomes "finish";
            // any other tag value returns to "manage" with manageMode off.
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
        if (userManager == null) {
            userManager = new UserBusiness(this);
        }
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
        if (adapter != null) {
            // This runs before the loginAsked check, so finishLoad(0) is called on every check
            // that finds no user, even when no login screen opens.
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
                    // screen closes.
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
    public void deleteCollection(CollectionEntry entry) {
        try {
            if (!loggedIn) {
                // Without a known login, nothing is deleted in this call, and the delete has to be
                // triggered again after login.
                checkLogin();
            } else if (entry != null && userEntry != null) {
                showProgressDoingDialog(true);
                // Identifies the entry by its collectionId, not by a row position, together with
                // the current user's key.
                collectionService.collectPost(new MyCollectionDeleteCallback(this), userEntry.userkey, entry.collectionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAdapter(UserEntry user) {
        // Needs setupList to have set the tag. Otherwise the tag is null and calling refresh
        // throws NullPointerException.
        MyCollectionAdapter adapter = (MyCollectionAdapter) listView.getTag();
        adapter.refresh();
    }
    
}
