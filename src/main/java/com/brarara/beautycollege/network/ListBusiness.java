package com.brarara.beautycollege.network;

import android.content.Context;

import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;

import java.util.List;

/**
 * The stored articles (InformationNewEntry), one row per informationId.
 */
public class ListBusiness extends BaseBusiness {

	public ListBusiness(Context context) {
		super(context, "gy_beauty_college.db");
	}

	/** The stored article (one row for all columns); a blank entry (id 0) when it is not stored. */
	public InformationNewEntry get(int informationId, int columnId) {
		List<InformationNewEntry> found = InformationNewEntry.SCHEMA.queryWithArgs(mSQLiteDatabase, "informationId=?",
				new String[] {String.valueOf(informationId)}, new InformationNewEntry());
		return found.isEmpty() ? new InformationNewEntry() : found.get(0);
	}

	/** Stores the article over the row of its informationId, or as a new row. */
	@Override
	public long insertOrReplace(BaseEntry original) {
		InformationNewEntry entry = (InformationNewEntry) original;
		entry.id = get(entry.informationId, 0).id;
		return InformationNewEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, entry);
	}
}
