package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;

/** Queries of the Gservices content provider: one value by name, or every value under prefixes. */
public final class GservicesResolver {
    private GservicesResolver() {
    }

    /** The value stored under name, or null when the provider has none. */
    public static String queryValue(ContentResolver resolver, String name) throws GservicesQueryException {
        Cursor cursor = resolver.query(GservicesUris.contentUri, null, null, new String[]{name}, null);
        if (cursor == null) {
            throw new GservicesQueryException("ContentProvider query returned null cursor");
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    /** Every name and value under the given prefixes, in a map made by mapSupplier for their count. */
    public static HashMap<String, String> queryPrefixed(ContentResolver resolver, String[] prefixes, MapSupplier mapSupplier)
            throws GservicesQueryException {
        Cursor cursor = resolver.query(GservicesUris.prefixUri, null, null, prefixes, null);
        if (cursor == null) {
            throw new GservicesQueryException("Unable to query Gservices for prefixes");
        }
        try {
            HashMap<String, String> values = mapSupplier.create(cursor.getCount());
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }
}
