package com.brarara.beautycollege.newentry;

import com.brarara.library.entry.BaseEntry;
import com.brarara.library.entry.EntrySchema;

/**
 * One slot of a column's hash table: the article id (hashtableId) at a position of the column's
 * order, as the server last sent it.
 */
public class HashTableEntry extends BaseEntry {
	public static final EntrySchema SCHEMA = new EntrySchema(HashTableEntry.class);

	public int hashtableId;
	public int columnId;
	public int position;
}
