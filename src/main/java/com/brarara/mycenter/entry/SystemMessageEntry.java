package com.brarara.mycenter.entry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/** A system message, keyed by the server's id (objId); opernateStatus 3 means deleted. */
public class SystemMessageEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(SystemMessageEntry.class);

	public String objId;
	public String title;
	public String content;
	public String imageUrl;
	public String headUrl;
	public String url;
	public String addTime;
	public String lastUpdateTime;
	public int opernateStatus;
}
