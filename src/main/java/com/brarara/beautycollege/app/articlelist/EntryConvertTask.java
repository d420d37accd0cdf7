/*
 * Converts HashTableEntry records into InformationNewEntry items on a background thread, then
 * hands them to the owning ArticleRefreshController on the main thread. doInBackground delegates
 * to convertEntries, which also refreshes the owner's totalCount. onPostExecute delegates to
 * deliverEntries, which stores the list, may advance the page and redraws.
 */
package com.brarara.beautycollege.app.articlelist;

import android.os.AsyncTask;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.beautycollege.newentry.InformationNewEntry;

import java.util.ArrayList;
import java.util.List;

class EntryConvertTask extends AsyncTask {
	final List entries;
	final int mode;
	final ArticleRefreshController owner;
	
	EntryConvertTask(ArticleRefreshController owner, List entries, int mode) {
		this.owner = owner;
		this.entries = entries;
		this.mode = mode;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return convertEntries((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverEntries((List<InformationNewEntry>) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected List<InformationNewEntry> convertEntries(Void... params) {
		List<InformationNewEntry> result = new ArrayList<InformationNewEntry>();
		// A null or empty input yields an empty list and leaves totalCount untouched.
		if (this.entries != null && this.entries.size() > 0) {
			this.owner.totalCount = this.owner.loader.count(this.owner.columnId);
			InformationNewEntry item;
			for (Object entry : this.entries) {
				if (entry != null) {
					item = this.owner.entryStore.get(((HashTableEntry) entry).hashtableId, 
							this.owner.columnId);
					// Entries the store cannot resolve, or that resolve with id 0, are dropped, so
					// the result can be shorter than the input.
					if (item != null && item.id != 0) {
						result.add(item);
					}
				}
			}
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	protected void deliverEntries(List<InformationNewEntry> entries) {
		this.owner.entries = entries;
		
		// Only mode 1 advances the page, and only while currentPage is at most totalCount / 10 in
		// integer division: with 25 items the limit is 2, so page 2 becomes 3 but page 3 stays.
		if ((owner.currentPage <= owner.totalCount / 10) && (this.mode == 1))
			this.owner.currentPage += 1;
		
		this.owner.updateView();
		
		super.onPostExecute(entries);
	}
}
