/*
 * Drives the comment panel of the makeup screen: a text box with a send button, a switch for
 * attaching the photo, a list of twenty preset comments, a compare button and share actions. Views
 * are found on the first refresh, after the layout stub is inflated, and at that point the module
 * registers its state listener with the activity's state controller. Button clicks go through one
 * onClick, which drops fast repeats and dispatches by comparing the clicked view to the stored
 * fields. Sending checks the text first, then login, then shows loading and hands the text to the
 * activity, with or without the photo.
 */
package com.brarara.makeupshow.makeup.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarara.library.util.Toaster;
import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.KeyboardUtil;
import com.brarara.makeupshow.IdResources;
import com.brarara.makeupshow.LayoutResources;
import com.brarara.makeupshow.StringResources;
import com.brarara.makeupshow.StyleResources;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.makeupshow.makeup.control.MakeUpEngine;
import com.brarara.makeupshow.makeup.control.StateController;
import com.brarara.makeupshow.makeup.control.StateListener;
import com.brarara.makeupshow.makeup.stats.StatsHelper;
import com.brarara.sdk.share.ShareManager;
import com.brarara.sdk.share.ShareHelper;

public class CommentMakeUpModule extends BaseMakeUpModule {

	private View topBarView;
	private HorizontalScrollView scrollView;
	private LinearLayout menuTab;
	private View bottomBar;
	private View cancelButton;
	private View confirmButton;
	private View shareButton, positionButton;
	private TextView sendButton;
	private View qqButton;
	public EditText commentEdit;
	private View quickCommentButton;
	private ListView commentList;
	private View wxButton;
	private View circleButton;
	private View cancelShareButton;
	private PopupWindow sharePopup;
	View moduleLayout;
	private StateController stateController;
	boolean isHidden = false;
	private boolean isFromGallery = false;
	View currentTabView;
	Handler handler = new CommentHandler(this);
	StateListener stateListener = new MakeUpStateListener(this);
	public ImageButton checkBox;

	ShareHelper shareHelper;
	View compareButton;

	public CommentMakeUpModule(MakeUpActivity activity) {
		super(activity);
	}

	@Override
	public void inflateViews() {
		// A ViewStub leaves the hierarchy after its first inflate, so a null lookup means the
		// layout already exists and initViews only finds its views.
		ViewStub stub = (ViewStub) activity
				.findViewById(IdResources.makeup_module_layout_stub);
		if (stub != null) {
			stub.inflate();
		}
		initViews();
	}

	private void initViews() {
		moduleLayout = activity.findViewById(IdResources.makeupshow_module_layout);
		topBarView = moduleLayout.findViewById(IdResources.makeup_module_topbar);
		scrollView = (HorizontalScrollView) moduleLayout
				.findViewById(IdResources.makeup_module_bottom_scroll);
		cancelButton = moduleLayout.findViewById(IdResources.makeup_module_cancel_btn);
		confirmButton = moduleLayout.findViewById(IdResources.makeup_confirm_btn);
		compareButton = moduleLayout.findViewById(IdResources.makeup_module_compare);
		shareButton = moduleLayout.findViewById(IdResources.makeup_module_share_btn);
		positionButton = moduleLayout.findViewById(IdResources.makeup_module_position);
		sendButton = (TextView) moduleLayout
				.findViewById(IdResources.makeupshow_send_btn);
		checkBox = (ImageButton) moduleLayout
				.findViewById(IdResources.makeupshow_default_checkBox);
		// Photo attachment starts switched on; submitComment reads this selected state to choose
		// sendCommentWithPhoto.
		checkBox.setSelected(true);
		commentEdit = (EditText) moduleLayout
				.findViewById(IdResources.makeupshow_comment_edittext);
		quickCommentButton = moduleLayout
				.findViewById(IdResources.makeup_show_quick_comment_btn);
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		initBottomBar();
		stateController = activity.getStateController();
		// Registering the listener routes the controller's confirm and cancel events to
		// MakeUpStateListener, which shows this panel again.
		stateController.setStateListener(stateListener);
		initCommentList();
	}

	private void initCommentList() {
		commentList = (ListView) moduleLayout
				.findViewById(IdResources.makeup_show_comment_listview);

		// Twenty preset texts in resource order; tapping a row copies its text into the comment
		// box.
		String strings[] = new String[] {
				activity.getString(StringResources.makeupshow_comment_1),
				activity.getString(StringResources.makeupshow_comment_2),
				activity.getString(StringResources.makeupshow_comment_3),
				activity.getString(StringResources.makeupshow_comment_4),
				activity.getString(StringResources.makeupshow_comment_5),
				activity.getString(StringResources.makeupshow_comment_6),
				activity.getString(StringResources.makeupshow_comment_7),
				activity.getString(StringResources.makeupshow_comment_8),
				activity.getString(StringResources.makeupshow_comment_9),
				activity.getString(StringResources.makeupshow_comment_10),
				activity.getString(StringResources.makeupshow_comment_11),
				activity.getString(StringResources.makeupshow_comment_12),
				activity.getString(StringResources.makeupshow_comment_13),
				activity.getString(StringResources.makeupshow_comment_14),
				activity.getString(StringResources.makeupshow_comment_15),
				activity.getString(StringResources.makeupshow_comment_16),
				activity.getString(StringResources.makeupshow_comment_17),
				activity.getString(StringResources.makeupshow_comment_18),
				activity.getString(StringResources.makeupshow_comment_19),
				activity.getString(StringResources.makeupshow_comment_20) };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				LayoutResources.makeupshow_simple_list_item, strings);
		commentList.setAdapter(adapter);
		commentList.setOnItemClickListener(new CommentItemClickListener(this));
	}

	private void initBottomBar() {
		bottomBar = moduleLayout.findViewById(IdResources.makeup_module_bottom);
		menuTab = (LinearLayout) bottomBar
				.findViewById(IdResources.makeup_module_menu_tab);
		// This runs from initViews after these views are looked up; it must stay after those
		// lookups, because a null view here throws.
		setClickListeners(positionButton, shareButton, sendButton, checkBox,
				quickCommentButton);

		// The compare button works by press and release rather than by click, so the double-click
		// guard in onClick does not apply to it.
		compareButton.setOnTouchListener(new CompareTouchListener(this));
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void refresh() {
		super.refresh();
		// A hidden module hands the screen to the state controller instead of showing the panel.
		if (isHidden) {
			moduleLayout.setVisibility(View.GONE);
			stateController.show();
		} else {
			moduleLayout.setVisibility(View.VISIBLE);
		}
		// The result bitmap is filled only while it is null; outside the gallery branch it takes
		// the current preview bitmap and keeps it on later refreshes.
		if (resultBitmap == null) {
			Intent intent = activity.getIntent();
			if (intent.getBooleanExtra("is_gallery", false) && isFromGallery) {
				prepareGalleryImage();
			} else {
				resultBitmap = getPreviewBitmap();
			}
		}
	}

	private void prepareGalleryImage() {
		MakeUpEngine.getInstance();
		int[] positions = new int[] { cheekIndex, browIndex };
	}

	private void setClickListeners(View... views) {
		for (View v : views) {
			v.setOnClickListener(this);
		}
	}

	

	@Override
	public void updateTitle() {
		setTitle(activity.getString(StringResources.makeup_makeup_module));
	}

	@Override
	public void onClick(View v) {
		// Returns before any dispatch when DensityUtil reports a fast double click within a 1000
		// ms window.
		if (DensityUtil.isFastDoubleClick(1000L)) {
			return;
		}
		if (v == positionButton) {
			moduleLayout.setVisibility(View.GONE);
			stateController.show();
		} else if (v == shareButton) {
			StatsHelper.onEvent(activity,
					"makeup_study_photo_share");
			// While sharing is not ready, a tap only asks the activity to prepare and returns; the
			// share itself happens on a later tap, once shareReady is true.
			if (!activity.shareReady) {
				activity.prepareShare();
				return;
			}
			ShareManager shareManager = ShareManager.getInstance(activity);
			shareManager.share(0, activity.imageUri, activity.shareText, null);
		} else if (v == wxButton) {
			// These codes match the switch in shareTo: 3 is WeChat, 1 is QQ and 4 is Moments.
			shareTo(3);
		} else if (v == qqButton) {
			shareTo(1);
		} else if (v == circleButton) {
			shareTo(4);
		} else if (v == cancelShareButton) {
			showSharePopup(false);
		} else if (v == sendButton) {
			submitComment();
		} else if (v == checkBox) {
			StatsHelper.onEvent(activity,
					"makeup_study_photo_switch");
			if (checkBox.isSelected()) {
				checkBox.setSelected(false);
			} else {
				checkBox.setSelected(true);
			}
		} else if (v == quickCommentButton) {
			if (quickCommentButton.isSelected()) {
				quickCommentButton.setSelected(false);
				commentList.setVisibility(View.GONE);
			} else {
				quickCommentButton.setSelected(true);
				commentList.setVisibility(View.VISIBLE);

				// The keyboard is hidden only when the list opens; closing the list leaves the
				// keyboard as it is.
				KeyboardUtil.hideSoftInput(v);
			}
		}
	}

	/**
	 * Trims before testing, so text of only spaces counts as empty: "  " trims to "" and returns
	 * false. As a side effect, it sets the send button to one color when there is no comment and
	 * another when there is.
	 */
	final boolean hasComment() {
		String comment = commentEdit.getText().toString();
		if (comment == null || TextUtils.isEmpty(comment.trim())) {
			sendButton.setTextColor(-8947849);
			return false;
		}
		sendButton.setTextColor(-26198);
		return true;
	}



	/**
	 * The order matters: an empty comment stops with a toast before any login prompt, and login is
	 * checked before loading shows, so the loading indicator appears only when a send really
	 * starts. With the switch on, the text goes with the photo; otherwise sendComment gets an
	 * empty string as its first argument.
	 */
	public void submitComment() {
		if (!hasComment()) {
			Toaster.getInstance().show(StringResources.makeupshow_comment_null, activity);
			return;
		}
		if (!activity.isLoggedIn()) {
			activity.login();
			return;
		}
		activity.showLoading();
		if (checkBox.isSelected()) {
			activity.sendCommentWithPhoto(commentEdit.getText().toString());
		} else {
			activity.sendComment("", commentEdit.getText().toString());
		}
	}

	public void exit() {
		// Closes an open quick-comment list and resets its button before finishing the activity.
		if (commentList.isShown()) {
			commentList.setVisibility(View.GONE);
			quickCommentButton.setSelected(false);
		}
		activity.finish();
	}

	/**
	 * Reuses one ShareHelper and updates its image and text on each call, so a changed imageUri or
	 * shareText is picked up; codes other than 1, 3 and 4 do nothing.
	 */
	public void shareTo(int share) {
		Uri imageUri = activity.imageUri;
		String textContent = activity.shareText;
		if (shareHelper == null) {
			shareHelper = new ShareHelper(activity, imageUri, textContent);
		} else {
			shareHelper.setContent(imageUri, textContent);
		}

		switch (share) {
		case 1:
			shareHelper.shareToQQ(false);
			break;
		case 3:
			shareHelper.shareToWeChat();
			break;
		case 4:
			shareHelper.shareToMoments();
			break;
		default:
			break;
		}

	}

	/**
	 * The popup and its four buttons are built on the first call only, at full width and 180 dp
	 * converted to pixels high; the button fields stay null until then, so onClick cannot match
	 * them before that call.
	 */
	public void showSharePopup(boolean show) {
		if (sharePopup == null) {
			LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View outerView = factory.inflate(LayoutResources.makeupshow_share_layout, null);

			sharePopup = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(
					activity, 180f));
			sharePopup.setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			sharePopup.setBackgroundDrawable(dw);
			
			sharePopup.setAnimationStyle(StyleResources.makeupshow_popwindow_anim_style);
			sharePopup.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);

			sharePopup.setOutsideTouchable(true);
			wxButton = outerView.findViewById(IdResources.makeupshow_share_wx_btn);
			qqButton = outerView.findViewById(IdResources.makeupshow_share_qq_btn);
			circleButton = outerView
					.findViewById(IdResources.makeupshow_share_criclefriend_btn);
			cancelShareButton = outerView
					.findViewById(IdResources.makeupshow_share_cancel);
			wxButton.setOnClickListener(this);
			qqButton.setOnClickListener(this);
			circleButton.setOnClickListener(this);
			cancelShareButton.setOnClickListener(this);
		}
		if (!show) {
			sharePopup.dismiss();

		} else {
			sharePopup.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
		}
	}

}
