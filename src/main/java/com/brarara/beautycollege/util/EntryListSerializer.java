package com.brarara.beautycollege.util;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.util.BaseResult;

import java.util.List;

public class EntryListSerializer {
	/** The entries as a JSON array; null for a null or empty list, so that nothing is sent. */
	public static String serialize(List<HashTableEntry> entries) {
		return entries == null || entries.isEmpty() ? null : BaseResult.toJson(entries);
	}
}
