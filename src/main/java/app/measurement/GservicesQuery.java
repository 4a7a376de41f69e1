/*
 * Supplier that queries the content provider for one key and returns the value column of the first
 * row, or null.
 */
package app.measurement;

import android.database.Cursor;
import java.util.function.Supplier;

/**
 * Reads one key's value from Gservices through the loader's context.
 */
public final class GservicesQuery implements Supplier<String> {
    public final GservicesLoader loader;
    public final String key;

    public GservicesQuery(GservicesLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final String get() {
        // The key is the only selection argument, and the null projection asks for all columns.
        Cursor cursor = this.loader.context.getContentResolver()
            .query(GservicesContract.CONTENT_URI, null, null, new String[] {this.key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Column 1 holds the value after the key; a query with no rows gives null, as a null
            // cursor does.
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            // The cursor is closed even when reading from it throws.
            cursor.close();
        }
    }
}
