/*
 * Shows one article in a JavaScript-enabled WebView with a bottom bar. onCreate binds the views
 * and registers DetailJsBridge under JS_NAME, plus touch and text listeners and one
 * DetailClickListener for six views. It then asks ListBusiness for the article through
 * DetailLoadCallback. information stays null until it is set from outside onCreate, so share
 * checks for it. Sending, collecting and sharing each need a logged-in user or the loaded article.
 * Their answers come back through CommentSendCallback and CollectionResultCallback, which update
 * the input, the count and the collect button.
 */
package com.brarara.beautycollege.app.newinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.R;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.BaseActivity;
import com.brarara.beautycollege.app.newcomment.CommentCenterNewActivity;
import com.brarara.beautycollege.business.CollectionBusiness;
import com.brarara.beautycollege.business.CommentBusiness;
import com.brarara.beautycollege.network.ListBusiness;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.KeyboardUtil;
import com.brarara.library.util.Toaster;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.sdk.share.ShareBuilder;

/**
 * One article (key_information_id): its page, title and comment count, fetched by id (the screen
 * closes when the article is unknown). The bottom bar collects, shares, opens the comments, or,
 * once text is typed, sends it as a comment.
 */
public class InformationDetailNewActivity extends BaseActivity {
	/** The name the page's JavaScript reaches DetailJsBridge by. */
	static final String JS_NAME = "beautycollege";

	WebView webView;
	InformationNewEntry information;
	ListBusiness informationDao;
	CommentBusiness commentBusiness;
	CollectionBusiness collectionBusiness;
	int informationId;
	TextView titleView;
	EditText commentInput;
	View collectView, shareView, commentCountView, commentIconView, sendView;
	/**
	 * Shared with the listeners; in this class only checkCommentInput sets isKeyboardShown.
	 */
	boolean keepKeyboard, isKeyboardShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.gybc_information_detail_page_1);
		informationId = getIntent().getIntExtra(KEY_INFORMATION_ID, 0);
		titleView = (TextView) findViewById(ViewIds.gybc_detail_title);
		webView = (WebView) findViewById(ViewIds.gybc_detail_webview);
		commentInput = (EditText) findViewById(ViewIds.gybc_detail_comment_input);
		collectView = findViewById(ViewIds.gybc_detail_collect);
		shareView = findViewById(ViewIds.gybc_detail_share);
		commentCountView = findViewById(ViewIds.gybc_detail_comment_count);
		commentIconView = findViewById(ViewIds.gybc_detail_comment_icon);
		sendView = findViewById(ViewIds.gybc_detail_send);
		// JavaScript has to be on for the page's scripts, and the bridge registered below, to run.
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links loading inside this WebView instead of handing them to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(new DetailJsBridge(this), JS_NAME);
		webView.setOnTouchListener(new DetailTouchListener(this));
		commentInput.addTextChangedListener(new DetailTextWatcher(this));
		DetailClickListener click = new DetailClickListener(this);
		// The comment icon and count have no case of their own in DetailClickListener, so they
		// fall to openComments.
		for (int id : new int[] {ViewIds.gybc_detail_back, ViewIds.gybc_detail_collect, ViewIds.gybc_detail_share,
				ViewIds.gybc_detail_comment_icon, ViewIds.gybc_detail_comment_count, ViewIds.gybc_detail_send}) {
			findViewById(id).setOnClickListener(click);
		}
		commentBusiness = new CommentBusiness(this);
		collectionBusiness = new CollectionBusiness(this);
		informationDao = new ListBusiness(this);
		// The column type from COLUMNSTYPE, default 0, goes to the load callback along with the
		// article id.
		informationDao.request(new DetailLoadCallback(this, informationId, getIntent().getIntExtra(COLUMNSTYPE, 0)), informationId);
	}

	void bindInformation(InformationNewEntry entry) {
		titleView.setText(entry.title);
	}

	/**
	 * Reads information.commenter, so the article must be loaded before this runs.
	 */
	void refreshViews() {
		((TextView) commentCountView).setText(String.valueOf(information.commenter));
	}

	/** Asks whether the logged-in user has collected the article. */
	void loadRelatedData() {
		// Without a logged-in user nothing is asked, and the collect button keeps its current
		// state.
		UserEntry user = new UserBusiness(this).getCurrentUser();
		if (user != null) {
			collectionBusiness.queryCollection(new CollectionResultCallback(this), user.userkey, informationId);
		}
	}

	/** With no text left the bar shows collect, share and the comment count again. */
	void checkCommentInput() {
		// Every call marks the keyboard as shown. The bar is restored only when the trimmed text
		// is empty; text of only spaces counts as empty.
		isKeyboardShown = true;
		if (commentInput.getText().toString().trim().isEmpty()) {
			collectView.setVisibility(View.VISIBLE);
			shareView.setVisibility(View.VISIBLE);
			commentCountView.setVisibility(View.VISIBLE);
			commentIconView.setVisibility(View.VISIBLE);
			sendView.setVisibility(View.GONE);
		}
	}

	void hideKeyboard() {
		KeyboardUtil.hideKeyboard(commentInput);
	}

	/** Posts the typed text as a comment; blank text is refused. */
	void sendComment() {
		String text = commentInput.getText().toString().trim();
		if (text.isEmpty()) {
			Toaster.getInstance().show(R.string.gybc_comment_empty, this);
			return;
		}
		// When the user is null, nothing is sent and this method shows no message.
		UserEntry user = loggedInUser();
		if (user != null) {
			// The keyboard is hidden only when a send actually starts, before the request.
			hideKeyboard();
			commentBusiness.issueComment(new CommentSendCallback(this), user.userkey, text, information);
		}
	}

	void collect() {
		UserEntry user = loggedInUser();
		if (user != null) {
			// The toggle's answer goes through the same CollectionResultCallback as the query, so
			// the button follows the state the server returns.
			collectionBusiness.collect(new CollectionResultCallback(this), user.userkey, informationId);
		}
	}

	void share() {
		// Until the article has loaded there is nothing to share, so the tap does nothing.
		if (information != null) {
			ShareBuilder.with(this).setTitle(information.title).setDescription(information.title)
					.share(1, null, information.pictureUrl, information.linkUrl);
		}
	}

	void openComments() {
		// Only the id is passed; the comment screen fetches its own entry and comments.
		startActivity(new Intent(this, CommentCenterNewActivity.class).putExtra(KEY_INFORMATION_ID, informationId));
	}
}
