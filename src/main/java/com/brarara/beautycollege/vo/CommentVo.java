/*
 * Holds a comment as the server sends it; convert copies all nine fields one to one into a new
 * CommentEntry for storage.
 */
package com.brarara.beautycollege.vo;

import com.brarara.beautycollege.entry.CommentEntry;

/**
 * A comment as the server sends it.
 */
public class CommentVo {
	public String commentId;
	public String postID;
	public String addTime;
	public String lastUpdateTime;
	public int opernateStatus;
	public String userId;
	public String nickname;
	public String content;
	public String replyNickname;

	/**
	 * A field added to one of the two classes also needs a line here, or it is left at its default
	 * in the stored entry.
	 */
	public CommentEntry convert() {
		CommentEntry entry = new CommentEntry();
		entry.commentId = commentId;
		entry.postID = postID;
		entry.addTime = addTime;
		entry.lastUpdateTime = lastUpdateTime;
		entry.opernateStatus = opernateStatus;
		entry.userId = userId;
		entry.nickname = nickname;
		entry.content = content;
		entry.replyNickname = replyNickname;
		return entry;
	}
}
