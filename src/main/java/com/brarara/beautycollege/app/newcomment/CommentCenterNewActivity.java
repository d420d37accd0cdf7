package com.brarara.beautycollege.app.newcomment;

import android.os.Bundle;
import android.widget.EditText;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.R;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.BaseActivity;
import com.brarara.beautycollege.business.CommentBusiness;
import com.brarara.beautycollege.entry.CommentEntry;
import com.brarara.beautycollege.network.ListBusiness;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.Toaster;
import com.brarara.mycenter.entry.UserEntry;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The comments of one post (key_information_id): pull down for newer ones, up for older ones. The
 * input comments on the post, or replies to the comment last tapped (at first the one named by
 * key_comment_id, if any).
 */
public class CommentCenterNewActivity extends BaseActivity {
	CommentListController listController;
	CommentBusiness business;
	InformationNewEntry information;
	EditText commentInput;
	CommentEntry replyTarget;
	/** The comment to answer once it is loaded (key_comment_id), until a reply target is chosen. */
	String commentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.gybc_comment_center);
		int postId = getIntent().getIntExtra(KEY_INFORMATION_ID, 0);
		commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
		business = new CommentBusiness(this);
		information = new ListBusiness(this).get(postId, 0);
		information.informationId = postId;
		commentInput = (EditText) findViewById(ViewIds.gybc_comment_center_input);
		PullToRefreshListView listView = (PullToRefreshListView) findViewById(ViewIds.gybc_comment_center_list);
		listController = new CommentListController(this, listView, String.valueOf(postId));
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(listController);
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		CommentCenterClickListener click = new CommentCenterClickListener(this);
		findViewById(ViewIds.gybc_comment_center_back).setOnClickListener(click);
		findViewById(ViewIds.gybc_comment_center_send).setOnClickListener(click);
		showProgressDoingDialog(true);
		listController.refresh();
	}

	/** index: the comment's row (-1 for the list's header). */
	void openComment(int index) {
		if (index >= 0 && index < listController.rows.size()) {
			replyTo(listController.rows.get(index));
		}
	}

	void replyTo(CommentEntry comment) {
		if (comment != null && comment.commentId != null) {
			replyTarget = comment;
			commentId = null;
			commentInput.setHint(getString(R.string.gybc_reply_hint, comment.nickname));
			commentInput.requestFocus();
		}
	}

	/** Sends the typed text as a reply to replyTarget, or as a comment on the post; blank text is refused. */
	void send() {
		String text = commentInput.getText().toString().trim();
		if (text.isEmpty()) {
			Toaster.getInstance().show(R.string.gybc_comment_empty, this);
			return;
		}
		UserEntry user = loggedInUser();
		if (user == null) {
			return;
		}
		if (replyTarget == null) {
			business.issueComment(new CommentSentCallback(this), user.userkey, text, information);
		} else {
			business.replyComment(new CommentSentCallback(this), user.userkey, text, information,
					replyTarget.commentId, replyTarget.userId);
		}
	}
}
