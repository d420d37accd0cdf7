package com.brarara.beautycollege.entry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * A personal message, stored for the user it was pulled for (belongingToUserID); opernateStatus 3
 * marks a deleted one.
 */
public class PersonalMessageEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(PersonalMessageEntry.class);

	public String userkey;
	public String belongingToUserID;
	public String lastUpdateTime;
	public int opernateStatus;
}
