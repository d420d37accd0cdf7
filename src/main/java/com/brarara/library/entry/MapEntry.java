package com.brarara.library.entry;

/**
 * One key/value pair of a database's map table (server switches, verification codes, sync
 * marks).
 */
public class MapEntry extends BaseEntry {
    public static final EntrySchema SCHEMA = new EntrySchema(MapEntry.class);

    public String mapKey;
    public String mapValue;
}
