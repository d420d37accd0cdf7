package com.brarara.library.business;

import android.content.Context;

/**
 * The key/value store of one database (its MapEntry table).
 */
public class MapBusiness extends BaseBusiness {
    public MapBusiness(Context context, String dbName) {
        super(context, dbName);
    }
}
