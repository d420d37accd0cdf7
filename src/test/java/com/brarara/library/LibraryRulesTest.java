/*
 * Checks two shared library pieces. The JSON result envelope counts only status "100" as success
 * and returns its data typed as asked. The ad table schema inserts or replaces by a where clause,
 * queries and deletes by id, and the key-value map in the same database keeps one value per key.
 */
package com.brarara.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.business.MapBusiness;
import com.brarara.library.util.BaseResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
    @Test
    public void envelopeSuccessOnlyOnStatus100AndDataIsTyped() {
        // Only `statusCode` "100" is a success. Its data 7 can be read as an `Integer` or as a
        // plain object.
        BaseResult ok = BaseResult.fromJson("{\"statusCode\":\"100\",\"msg\":\"\",\"data\":7}");
        assertTrue(ok.isSuccess());
        assertEquals(Integer.valueOf(7), ok.getData(int.class));
        assertEquals("7", ok.getData().toString());
        // A non-100 status is a failure, and its null data comes back as null. The general error
        // result is never a success either.
        BaseResult failed = BaseResult.fromJson("{\"statusCode\":\"101\",\"msg\":\"no\",\"data\":null}");
        assertFalse(failed.isSuccess());
        assertNull(failed.getData());
        assertFalse(BaseResult.generalErrorBaseResult().isSuccess());
    }

    @Test
    public void schemaInsertsOrReplacesQueriesAndDeletes() {
        // The application serves the ad database by file name through `ApplicationProvider`.
        SQLiteDatabase db = ((ApplicationProvider) RuntimeEnvironment.getApplication()).getDatabase("gy_library_ad.db");
        AdInfoEntry ad = new AdInfoEntry();
        ad.aid = "a1";
        ad.showtype = "1";
        // The second call matches the first row through `aid='a1'` and replaces it, so only one
        // row remains, with `showtype` "3".
        AdInfoEntry.SCHEMA.insertOrReplace(db, "aid='a1'", ad);
        ad.showtype = "3";
        AdInfoEntry.SCHEMA.insertOrReplace(db, "aid='a1'", ad);
        List<AdInfoEntry> stored = AdInfoEntry.SCHEMA.queryWithWhere(db, "aid='a1'", new AdInfoEntry());
        assertEquals(1, stored.size());
        assertEquals("3", stored.get(0).showtype);
        // Deleting by the stored row's id returns true and leaves no row for that `aid`.
        assertTrue(AdInfoEntry.SCHEMA.deleteWithId(db, stored.get(0).id));
        assertTrue(AdInfoEntry.SCHEMA.queryWithWhere(db, "aid='a1'", new AdInfoEntry()).isEmpty());

        MapBusiness map = new MapBusiness(RuntimeEnvironment.getApplication(), "gy_library_ad.db");
        // Writing the same key twice keeps only the last value, and an unknown key reads as null.
        map.insertOrReplaceMapEntry("verificationCode", "x");
        map.insertOrReplaceMapEntry("verificationCode", "y");
        assertEquals("y", map.getMapValue("verificationCode"));
        assertNull(map.getMapValue("missing"));
    }
}
