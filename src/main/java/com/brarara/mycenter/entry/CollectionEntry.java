package com.brarara.mycenter.entry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * One collected article of one user (table CollectionEntry in gy_my_center.db); collectionId is
 * the article id, opernateStatus 3 means removed.
 */
public class CollectionEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(CollectionEntry.class);

	public String collectionId;
	public String userId;
	public String addTime = "";
	public String lastUpdateTime = "";
	public String collectionTime = "";
	public String title = "";
	public int opernateStatus;
	public long commentCount;
	public int type;
}
