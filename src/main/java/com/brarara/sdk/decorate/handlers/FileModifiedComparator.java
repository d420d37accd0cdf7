/*
 * Orders files by last-modified time, newest first, so loadItems lists recently added icons before
 * older ones. The long timestamps are compared directly rather than subtracted, so the int result
 * cannot overflow.
 */
package com.brarara.sdk.decorate.handlers;

import java.io.File;
import java.util.Comparator;

@SuppressWarnings("all")
class FileModifiedComparator implements Comparator {
	
	final DecorationPanel panel;
	
	FileModifiedComparator(final DecorationPanel panel) {
		super();
		this.panel = panel;
	}

	public int compare(Object a, Object b) {
		return this.compareByModified((File) a, (File) b);
	}

	public int compareByModified(File a, File b) {
		long modifiedA = a.lastModified();
		long modifiedB = b.lastModified();
		return ((modifiedB > modifiedA) ? 1
				: ((modifiedB < modifiedA) ? -1 : 0));
	}

	@Override
	public boolean equals(Object obj) {
		return false;
	}
}
