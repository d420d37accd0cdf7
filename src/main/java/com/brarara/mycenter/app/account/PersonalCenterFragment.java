/*
 * Shows the stored user's profile card with entry buttons for messages, collections, wishes,
 * album, settings and account editing, or a login prompt when no user is stored. The user is read
 * from UserBusiness when the view is built, on start, when the fragment is shown again and after
 * child screens return. refreshUser then asks the server for a fresh copy, which UserInfoCallback
 * writes back to the store before calling showUser. showUser draws the profile only while loggedIn
 * is true and user is non-null, so those two fields together choose the layout. Album size is
 * counted by AlbumCountTask on a worker thread into albumCount, which both layouts display.
 */
package com.brarara.mycenter.app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarara.albumsdk.app.Gallery;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.util.DensityUtil;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.MycenterDrawableIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseCenterFragment;
import com.brarara.mycenter.app.collection.CommodityCollectionActivity;
import com.brarara.mycenter.app.collection.MyCollectionCenterActivity;
import com.brarara.mycenter.app.message.MyMessageCenterActivity;
import com.brarara.mycenter.app.settings.SettingsCenterActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.ui.CircleImageView;
import com.brarara.mycenter.ui.CircleTextView;
import com.brarara.mycenter.util.ViewUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class PersonalCenterFragment extends BaseCenterFragment implements View.OnClickListener {
    @SuppressWarnings("unused")
    private static final String TAG = PersonalCenterFragment.class.getSimpleName();

    /**
     * Set in onAttach, which the platform runs before onCreateView, and used as the context for
     * intents, strings and UserBusiness.
     */
    private Activity activity;
    private View rootView;
    private View messageButton;
    private View collectionButton;
    private View modifyButton;
    private View loginButton;
    private View albumButton;
    private View wishesButton;
    private View settingsButton;
    private CircleImageView headerImage;

    private TextView nickText;
    private TextView ageText;
    private TextView flowersText;
    private TextView signatureText;
    private CircleTextView unreadBadge;

    /**
     * Package-visible so AlbumCountTask can post its UI update to this view.
     */
    TextView albumNumText;
    private TextView wishesNumText;

    /**
     * Kept in step with user; showUser and the open methods branch on it.
     */
    private boolean loggedIn = false;

    /**
     * Written here and by UserInfoCallback when the server copy arrives.
     */
    public UserEntry user;
    /**
     * Created once in initUser and kept across view recreation. UserInfoCallback uses it to
     * replace the stored user.
     */
    UserBusiness userStore;
    /**
     * Written on the counting thread and read by showUser on the UI thread.
     */
    int albumCount;
    /**
     * Loaded from resources in initViews.
     */
    private String sourceText = null;
    /**
     * Time in milliseconds of the last fetchHomepage request, set in refreshUser.
     */
    private long lastRefreshTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        rootView = inflater.inflate(LayoutIds.gymc_personal_center, container, false);

        // initUser runs first so loggedIn is known when initViews sets the login button. initViews
        // runs next because showUser uses the views it looks up.
        initUser();
        initViews();
        if (loggedIn) {
            showUser(user);
        }
        // A new count starts each time the view is built.
        countAlbumPhotos();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        // loadLocalUser only acts while logged out. refreshUser then requests the server copy if a
        // user is present.
        loadLocalUser();
        refreshUser();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not call onStart again, so re-reading the stored user here picks up
        // changes made while hidden, a log off included.
        if (!hidden) {
            // userStore is created in onCreateView, so a show before the view exists skips the
            // re-read.
            if (userStore != null) {
                user = userStore.getCurrentUser();
                loggedIn = user != null;
                showUser(user);
            }

            refreshUser();
            countAlbumPhotos();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, so the key is not consumed and the host handles it.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every clickable view shares this listener and is told apart by id. Most branches log an
        // analytics event before opening their screen.
        int id = v.getId();
        if (id == IdRes.gymc_personal_center_message_btn) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_message");
            openMessages();
        } else if (id == IdRes.gymc_personal_center_collection_btn) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_collection");
            openCollection();
        } else if (id == IdRes.gymc_personal_center_login_btn) {
            openLogin();
        } else if (id == IdRes.gymc_personal_center_album_btn) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_album");
            openAlbum();
        } else if (id == IdRes.gymc_personal_center_wishes_btn) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_list");
            openWishes();
        } else if (id == IdRes.gymc_personal_center_settings_btn) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_set");
            openSettings();
        } else if (id == IdRes.gymc_personal_center_modify_btn) {
            openEditAccount();
        } else if (id == IdRes.gymc_personal_center_headerimg) {
            // Tapping the header while logged in does nothing.
            if (!loggedIn) {
                openLogin();
            }
        }
    }

    private void initViews() {
        sourceText = activity.getString(StringRes.gymc_home_content_item_source);
        messageButton = rootView.findViewById(IdRes.gymc_personal_center_message_btn);
        collectionButton = rootView.findViewById(IdRes.gymc_personal_center_collection_btn);
        modifyButton = rootView.findViewById(IdRes.gymc_personal_center_modify_btn);
        headerImage = (CircleImageView) rootView.findViewById(IdRes.gymc_personal_center_headerimg);
        loginButton = rootView.findViewById(IdRes.gymc_personal_center_login_btn);
        // When logged in, the button keeps its layout visibility until showUser hides it.
        if (!loggedIn) {
            loginButton.setVisibility(View.VISIBLE);
        }
        albumButton = rootView.findViewById(IdRes.gymc_personal_center_album_btn);
        wishesButton = rootView.findViewById(IdRes.gymc_personal_center_wishes_btn);
        settingsButton = rootView.findViewById(IdRes.gymc_personal_center_settings_btn);
        // Registers this fragment for all eight views, which onClick dispatches by id.
        ViewUtil.setOnClickListeners(this, new View[] {
                modifyButton, messageButton, collectionButton, loginButton, albumButton, wishesButton, settingsButton, headerImage
        });

        nickText = (TextView) rootView.findViewById(IdRes.gymc_personal_center_nick);
        ageText = (TextView) rootView.findViewById(IdRes.gymc_personal_center_age);
        flowersText = (TextView) rootView.findViewById(IdRes.gymc_personal_center_flowers);
        signatureText = (TextView) rootView.findViewById(IdRes.gymc_personal_center_title);
        unreadBadge = (CircleTextView) rootView.findViewById(IdRes.gymc_not_read_message);

        albumNumText = (TextView) rootView.findViewById(IdRes.gymc_album_num);
        wishesNumText = (TextView) rootView.findViewById(IdRes.gymc_wishes_num);
    }

    /**
     * Sets loggedIn from whether the store holds a current user.
     */
    private void initUser() {
        if (userStore == null) {
            userStore = new UserBusiness(activity);
        }
        user = userStore.getCurrentUser();
        if (user == null) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }
    }

    /**
     * Sets the fade transition for the login launch only, then sets it back to left-right for later
     * navigation. Request 4 is read in onActivityResult.
     */
    private void openLogin() {
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "makeup_my_signin");
        Intent i = new Intent();
        i.setClass(activity, LoginActivity.class);
        ((BaseActivity) activity).setCurrentTransitionAnim(BaseActivity.ANIM_FADE);
        startActivityForResult(i, 4);
        ((BaseActivity) activity).setCurrentTransitionAnim(BaseActivity.ANIM_LEFT_RIGHT);
    }

    /**
     * Sends the current user under "key_user". Request 5 makes onActivityResult re-read the store
     * whatever the result code.
     */
    private void openEditAccount() {
        Intent i = new Intent();
        i.setClass(activity, EditAccountActivity.class);
        i.putExtra("key_user", user);
        startActivityForResult(i, 5);
    }

    /**
     * Opens the collection screen only when logged in, and otherwise sends the user to login.
     */
    public void openCollection() {
        if (loggedIn) {
            Intent i = new Intent();
            i.setClass(activity, MyCollectionCenterActivity.class);
            startActivity(i);
        } else {
            openLogin();
        }
    }

    /**
     * Opens the wishes screen only when logged in, and otherwise sends the user to login.
     */
    public void openWishes() {
        if (loggedIn) {
            Intent i = new Intent();
            i.setClass(activity, CommodityCollectionActivity.class);
            startActivity(i);
        } else {
            openLogin();
        }
    }

    /**
     * Request 7 makes onActivityResult hide the unread badge and refresh the user when the
     * messages screen returns.
     */
    public void openMessages() {
        if (loggedIn) {
            Intent i = new Intent();
            i.setClass(activity, MyMessageCenterActivity.class);
            startActivityForResult(i, 7);
        } else {
            openLogin();
        }
    }

    /**
     * Opens the gallery on the same external folder that AlbumCountTask counts, so changing the
     * folder name means changing both places.
     */
    public void openAlbum() {
        Intent intent = new Intent(activity, Gallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("to-all-ablum", true);
        intent.putExtra("time-ablum-path", Environment.getExternalStorageDirectory() + "/美人妆");
        intent.putExtra("album-title", activity.getString(StringRes.gymc_makeup_album));
        intent.putExtra("is_go_photopage", true);
        intent.putExtra("time-ablum-hide-camera-icon", true);
        intent.putExtra("goto_path", "com.brarara.albumsdk.app.PhotoPage");
        intent.putExtra("showcamera", false);
        intent.setType("image/*");
        // Started from the host activity, so the platform delivers the request 8 result to the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 8);
    }

    /**
     * Request 6 is also started from the host activity; the settings branch below re-reads the
     * stored user, which may now be gone.
     */
    public void openSettings() {
        Intent i = new Intent(activity, SettingsCenterActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(i, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request checks RESULT_OK. The other codes act on any result, cancel
        // included.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) { // 登录
            try {
                // A null intent on success throws here and is caught, leaving user and loggedIn
                // unchanged.
                user = data.getParcelableExtra("data");
                if (user != null) {
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }
                showUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 5) { // 编辑
            // loggedIn is left as it was, so a null read here draws the logged-out layout without
            // clearing the flag.
            user = userStore.getCurrentUser();
            showUser(user);
        } else if (requestCode == 6) { // 设置
            user = userStore.getCurrentUser();
            // A log off in settings clears loggedIn, but a non-null user does not set it back to
            // true.
            if (user == null) loggedIn = false;
            showUser(user);
        } else if (requestCode == 8) { // 相册
            countAlbumPhotos();
        } else if (requestCode == 7) { // 消息
            // Hidden at once; the refresh below shows it again if the server still reports unread
            // news.
            unreadBadge.setVisibility(View.GONE);
            refreshUser();
        }
    }

    /**
     * Draws the logged-in card when loggedIn is true and user is non-null, and the login prompt
     * otherwise.
     */
    void showUser(UserEntry user) {
        if (loggedIn && user != null) {
            loginButton.setVisibility(View.GONE);
            modifyButton.setVisibility(View.VISIBLE);
            nickText.setVisibility(View.VISIBLE);
            ageText.setVisibility(View.VISIBLE);
            flowersText.setVisibility(View.VISIBLE);
            signatureText.setVisibility(View.VISIBLE);
            String header = "";
            if (TextUtils.isEmpty(user.headUrl)) {
                header = "";
            } else {
                header = user.headUrl;
            }
            // An empty or null url shows the default header, while a set url loads through Picasso
            // with a placeholder.
            if (!TextUtils.isEmpty(header)) {
                Picasso.with(activity).load(header).placeholder(MycenterDrawableIds.gymc_personal_center_header).into(headerImage);
            } else {
                headerImage.setImageResource(MycenterDrawableIds.gymc_personal_center_header_defualt);
            }

            nickText.setText(user.nickname);
            // Gender 1 uses the first background with 30dp left padding, and any other value uses
            // the second with 20dp; the right padding is 1dp either way.
            if (user.gender == 1) {
                ageText.setBackgroundResource(MycenterDrawableIds.gymc_sex_man_bg);
                ageText.setPadding(DensityUtil.dip2px(getActivity(), 30f), 0,
                        DensityUtil.dip2px(getActivity(), 1f), 0);
            } else {
                ageText.setBackgroundResource(MycenterDrawableIds.gymc_sex_woman_bg);
                ageText.setPadding(DensityUtil.dip2px(getActivity(), 20f), 0,
                        DensityUtil.dip2px(getActivity(), 1f), 0);
            }
            ageText.setText(user.age + "");
            // Zero or a negative count shows the no-flowers text with no drawable.
            if (user.flowers > 0) {
            	Drawable  flower = getResources().getDrawable(MycenterDrawableIds.gymc_flowers);
            	flowersText.setCompoundDrawablesWithIntrinsicBounds(null, null, flower, null);
            	flowersText.setText(user.flowers + getResources().getString(StringRes.gymc_flowers) + " ");
            }else{
            	flowersText.setCompoundDrawables(null, null, null, null);
            	flowersText.setText(getResources().getString(StringRes.gymc_no_flowers)+"::>_<::");
            }
            if (!TextUtils.isEmpty(user.signature)) {
                signatureText.setText(user.signature);
            } else {
                signatureText.setText(getString(StringRes.gymc_account_dialog_input_hint));
            }
            // The badge is only shown here, never hidden, so a badge already showing stays until a
            // logged-out redraw or a return from messages.
            if (user.news > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                unreadBadge.setNotifiText(user.news);
            }
            wishesNumText.setVisibility(View.VISIBLE);
            wishesNumText.setText(user.cosmetics + "");
            // The album count is shown in both layouts.
            albumNumText.setText(albumCount + "");
        } else {
            modifyButton.setVisibility(View.INVISIBLE);
            headerImage.setImageResource(MycenterDrawableIds.gymc_personal_center_header_nologin);
            loginButton.setVisibility(View.VISIBLE);
            nickText.setVisibility(View.GONE);
            ageText.setVisibility(View.GONE);
            flowersText.setVisibility(View.GONE);
            signatureText.setVisibility(View.GONE);
            wishesNumText.setVisibility(View.GONE);
            albumNumText.setText(albumCount + "");
            unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only with a store and a user, so it does nothing while logged out.
     */
    public void refreshUser() {
        if (userStore != null && user != null) {
            lastRefreshTime = System.currentTimeMillis();
            userStore.fetchHomepage(user.userkey, new UserInfoCallback(this));
        }
    }

    /**
     * Each call starts its own thread, and each thread overwrites albumCount when it finishes.
     */
    private void countAlbumPhotos() {
        new Thread(new AlbumCountTask(this)).start();
    }

    /**
     * Called from onStart, it picks up a login stored elsewhere. It redraws only while logged out,
     * in either layout.
     */
    private void loadLocalUser() {
        if (!loggedIn) {
            user = userStore.getCurrentUser();
            if (user != null) {
                loggedIn = true;
            }
            showUser(user);
        }
    }
}
