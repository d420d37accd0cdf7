package com.brarara.beautycollege.newentry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * One stored article (table InformationNewEntry of gy_beauty_college.db), keyed on the server's
 * informationId. opernateStatus 3 marks an article the server removed.
 */
public class InformationNewEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(InformationNewEntry.class);

	public int informationId;
	public String title;
	public String pictureUrl;
	public String linkUrl;
	public int readCount;
	public int commenter;
	public int opernateStatus;
}
