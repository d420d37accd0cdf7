package com.brarara.library.entry;

/**
 * A row of an app table. Its public fields are the columns (see EntrySchema); id is the row's
 * "_id", 0 while it is not stored.
 */
public class BaseEntry {
    public long id;
}
