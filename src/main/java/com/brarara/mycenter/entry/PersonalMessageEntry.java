package com.brarara.mycenter.entry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * A reply in the message center, stored for the user it belongs to (belongingToUserID). Built by
 * Gson from the server's JSON, so the field names are its keys. type: 0 comment, 1 show;
 * readStatus 0 unread; opernateStatus 3 deleted.
 */
public class PersonalMessageEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(PersonalMessageEntry.class);

	public String commentId;
	public String postId;
	public String userkey;
	public String belongingToUserID;
	public String nickname;
	public String headUrl;
	public String replyContent;
	public String replyTitle;
	public String contentImageUrl;
	public String lastUpdateTime;
	public String addTime;
	public String url;
	public int type;
	public int readStatus;
	public int opernateStatus;
	public int sex;
}
