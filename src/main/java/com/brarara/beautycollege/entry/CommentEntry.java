package com.brarara.beautycollege.entry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * One stored comment of a post (table CommentEntry of gy_beauty_college.db), keyed on commentId.
 * opernateStatus 3 marks a comment removed on the server; replyNickname names the commenter a
 * reply answers.
 */
public class CommentEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(CommentEntry.class);

	public String commentId;
	public String postID;
	public String addTime;
	public String lastUpdateTime;
	public int opernateStatus;
	public String userId;
	public String nickname;
	public String content;
	public String replyNickname;
}
