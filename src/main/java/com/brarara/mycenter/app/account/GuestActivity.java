/*
 * Shows another user's profile page with that user's list of dynamics. start launches it, onCreate
 * loads the flowers format and the views, and initData reads the guest id, requests the profile
 * and attaches the dynamics adapter. Every onResume re-requests the dynamics. List item clicks,
 * refresh and load-more events go to listener objects that are given this activity. Network
 * replies arrive in callback objects built the same way, and they reach back into its
 * package-visible fields and methods.
 */
package com.brarara.mycenter.app.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.util.ViewClickUtil;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.MycenterDrawableIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.GuestBusiness;
import com.brarara.mycenter.network.PersonalMessageBusiness;
import com.brarara.mycenter.ui.PinnedHeaderExpandableListView.OnGiveUpTouchEventListener;
import com.brarara.mycenter.ui.PinnedHeaderExpandableListView.StickyLayout;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.MyCenterToaster;
import com.brarara.mycenter.vo.DynamicVo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class GuestActivity extends BaseActivity implements View.OnClickListener,
		OnGiveUpTouchEventListener {

	private GuestBusiness accountApi;

	/**
	 * Opens the page only for a non-empty guestId that differs from selfId, so a user is never
	 * sent to a guest page for themselves; a null selfId still allows the launch because
	 * equals(null) is false, and launch errors are only logged.
	 */
	public static void start(Context context, String selfId, String guestId) {
		try {
			if (!TextUtils.isEmpty(guestId) && !guestId.equals(selfId)) {
				Intent intent = new Intent();
				intent.setClass(context, GuestActivity.class);
				intent.putExtra("key_guest_id", guestId);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the image at url in a cancelable dialog that a tap on the image also dismisses; a null
	 * context or an empty url shows nothing, and Picasso shows the default drawable until the
	 * image loads.
	 */
	public static void showImageDialog(Context context, String url) {
		try {
			if (context != null && !TextUtils.isEmpty(url)) {
				final Dialog dialog = new AlertDialog.Builder(context).create();
				ImageView imageView = new ImageView(context);
				Picasso.with(context).load(url)
						.placeholder(MycenterDrawableIds.gyl_ic_imageloader_image_default)
						.into(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				dialog.setCancelable(true);
				dialog.show();
				// The image view becomes the window content only after show(), because AlertDialog
				// installs its own layout when first shown and would replace content set earlier.
				Window window = dialog.getWindow();
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				window.setContentView(imageView, params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String guestId;
	Context context;
	ImageView backButton;
	View titleTextView;
	View titleLayout;
	View contentTopLayout;
	View dynamicLayout;
	private ImageView topHeaderImageView;
	private TextView headerNickView;
	View dynamicTextView;
	private StickyLayout stickyLayout;
	private View giveButton;
	private TextView nickView;
	private TextView cityView;
	private TextView ageView;
	private TextView signatureView;
	TextView flowersButton;
	private ImageView headerImageView;
	ListViewCompat listView;
	DynamicListAdapter adapter;
	SlideItemView slideView;
	ArrayList<DynamicVo> dynamicList;
	/**
	 * Empty until onCreate loads the flowers string resource; showUserInfo passes the flower count
	 * through it with String.format.
	 */
	String flowersFormat = "";
	/**
	 * Nothing in this class assigns it; onClick and giveFlowers skip their work while it is null.
	 */
	UserEntry guestEntry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(LayoutIds.gymc_guest);
		accountApi = new GuestBusiness(this);
		flowersFormat = getString(StringRes.gymc_guest_flowers);
		initViews();
		initData();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(IdRes.gymc_guest_back_btn);
		titleTextView = findViewById(IdRes.gymc_guest_title_textView);
		titleLayout = findViewById(IdRes.gymc_guest_title_layout);
		contentTopLayout = findViewById(IdRes.gymc_guest_content_top_layout);
		dynamicLayout = findViewById(IdRes.gymc_guest_content_top_dynamic_layout);
		topHeaderImageView = (ImageView) findViewById(IdRes.gymc_guest_content_top_header_imageView);
		headerNickView = (TextView) findViewById(IdRes.gymc_guest_content_top_nick_imageView);
		dynamicTextView = (TextView) findViewById(IdRes.gymc_guest_content_top_dynamic_textView);
		stickyLayout = (StickyLayout) findViewById(IdRes.sticky_layout);
		stickyLayout.setOnGiveUpTouchEventListener(this);
		giveButton = findViewById(IdRes.gymc_guest_gvie_btn);
		nickView = (TextView) findViewById(IdRes.gymc_guest_nick);
		cityView = (TextView) findViewById(IdRes.gymc_guest_city);
		ageView = (TextView) findViewById(IdRes.gymc_guest_age);
		signatureView = (TextView) findViewById(IdRes.gymc_guest_signature);
		flowersButton = (TextView) findViewById(IdRes.gymc_guest_flowers_btn);
		headerImageView = (ImageView) findViewById(IdRes.gymc_guest_headerimg);
		listView = (ListViewCompat) findViewById(IdRes.gymc_guest_listView);
		listView.setCanSlide(false);
		// Both header image views are wired to the same click handler, so either one opens the
		// full-size head image.
		ViewClickUtil.setOnClickListeners(this, new View[] { backButton,
				giveButton, headerImageView, topHeaderImageView });
		listView.setOnItemClickListener(new GuestItemClickListener(this));
		listView.setOnRefreshListener(new GuestRefreshListener(this));
		listView.setOnLoadListener(new GuestLoadMoreListener(this));
	}

	void finishLoad(int type) {
		// runOnUiThread runs the update at once when already on the UI thread and posts it
		// otherwise, so this can be called from any thread; type is passed to
		// DynamicUpdateRunnable unchanged.
		runOnUiThread(new DynamicUpdateRunnable(this, type));
	}

	/*
	 * Requests the guest's dynamics to refresh the list.
	 */
	public void refreshGuest() {
		// Nothing is requested until initData has read guestId, so an early or failed start never
		// reaches the network.
		if (accountApi != null && !TextUtils.isEmpty(guestId)) {
			accountApi.requestDynamicAction(guestId,
					new DynamicRefreshCallback(this));
		}
	}

	/*
	 * Requests the guest's dynamics to load more into the list.
	 */
	public void loadGuestDynamics() {
		if (accountApi != null && !TextUtils.isEmpty(guestId)) {
			// Same request as refreshGuest; only the callback object differs, so it alone tells a
			// load-more from a refresh.
			accountApi.requestDynamicAction(guestId,
					new DynamicLoadMoreCallback(this));
		}
	}

	/*
	 * sort the list in place by the natural order of DynamicVo
	 */
	void sortDynamics(ArrayList<DynamicVo> dynamics) {
		try {
			// Sorting a copy and then refilling keeps the caller's list instance; if Arrays.sort
			// throws, for example on elements that are not Comparable, the list is left unchanged
			// because clear has not run yet, and a null list is caught the same way.
			DynamicVo[] dynamicVos = new DynamicVo[dynamics.size()];
			dynamics.toArray(dynamicVos);
			Arrays.sort(dynamicVos);
			dynamics.clear();
			for (DynamicVo vo : dynamicVos) {
				dynamics.add(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * read the guest id, request the guest's info in UserBusiness and set up
	 * the list adapter; finish when there is no guest id
	 */
	private void initData() {
		// Read with the same extra key that start writes.
		guestId = getIntent().getStringExtra("key_guest_id");
		if (TextUtils.isEmpty(guestId)) {
			// With no id the activity closes before any request is sent or any adapter is set.
			finish();
		} else {
			// When userBusiness is null the profile is never requested and no progress dialog
			// opens, but the adapter is still attached below.
			if (userBusiness != null) {
				showProgressDoingDialog(true);
				userBusiness.fetchHomepage(guestId, new GuestUserInfoCallback(
						this));
			}
			adapter = new DynamicListAdapter(this, this);
			listView.setAdapter(adapter);
		}
	}

	/*
	 * show the guest's info in the views
	 */
	void showUserInfo(UserEntry guest) {
		if (guest != null) {
			nickView.setText(guest.nickname);
			headerNickView.setText(guest.nickname);
			flowersButton.setText("" + String.format(flowersFormat, guest.flowers));
			signatureView.setText(guest.signature);
			cityView.setText(guest.province + " " + guest.city);
			// Gender 1 puts the age view in the selected state and every other value clears it, so
			// any state-dependent styling of that view follows the gender.
			ageView.setSelected(guest.gender == 1 ? true : false);
			// Concatenating with "" always hands setText a String, so a numeric age cannot be read
			// as a string resource id.
			ageView.setText("" + guest.age);

			// With an empty head URL Picasso is never called and both image views keep what they
			// already show.
			if (!TextUtils.isEmpty(guest.headUrl)) {
				Picasso.with(context).load(guest.headUrl)
						.placeholder(MycenterDrawableIds.gymc_personal_center_header)
						.into(headerImageView);
				Picasso.with(context).load(guest.headUrl)
						.placeholder(MycenterDrawableIds.gymc_personal_center_header)
						.into(topHeaderImageView);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.gymc_guest_back_btn) {
			finish();
		} else if (id == IdRes.gymc_guest_gvie_btn) {
			giveFlowers();
		} else if (id == IdRes.gymc_guest_headerimg
				|| id == IdRes.gymc_guest_content_top_header_imageView) {
			// A tap on either head image does nothing until guestEntry is set.
			if (guestEntry != null) {
				showImageDialog(this, guestEntry.headUrl);
			}
		}
	}

	/*
	 * request give guest some flowers
	 */
	private void giveFlowers() {
		// Flowers are requested only when guestEntry exists as well as the id; the progress dialog
		// opens just before the request and is left for FlowersCallback.
		if (accountApi != null && !TextUtils.isEmpty(guestId) && guestEntry!=null) {
			showProgressDoingDialog(true);
			accountApi.requestFlowersAction(guestId, new FlowersCallback(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here reloads the dynamics both on first display and whenever the user returns
		// to this screen.
		refreshGuest();
	}

	@Override
	public boolean giveUpTouchEvent(MotionEvent ev) {
		// Returns false for every event, whatever its position or action.
		return false;
	}

	@Override
	public void setSlideEnabled(final boolean enabled) {
		// enabled is handed unchanged to GuestThemeUpdater, which runs on the UI thread even when
		// the caller is not on it.
		runOnUiThread(new GuestThemeUpdater(this, enabled));
	}

	/*
	 * query the post of the dynamic at the position
	 */
	final void openDynamicDetail(int position) {
		try {
			// A null dynamicList or an out-of-range position throws here and is caught before the
			// progress dialog opens, so no dialog is left showing.
			DynamicVo vo = dynamicList.get(position);
			showProgressDoingDialog(true);
			// The post is looked up by the dynamic's postID and source, and the tapped vo is
			// handed to the callback together with this activity.
			PersonalMessageBusiness.queryPost(context, vo.postID, vo.source,
					new OpenDynamicCommentCallback(this, vo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * show the message with the given resource id
	 */
	final void showTip(int messageId) {
		// Uses the context field set in onCreate, so it only works after onCreate has run.
		MyCenterToaster.getInstance().show(messageId, context);
	}
}
