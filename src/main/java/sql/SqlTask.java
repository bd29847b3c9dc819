package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import persistence.EventStore;

/**
 * Runs an update, then a query of (count, name) rows, inside the store's transaction; the
 * result maps each name to its count.
 */
public final class SqlTask implements Function<SQLiteDatabase, Object> {
    public final EventStore store;
    public final String update;
    public final String query;
    public final int kind;

    public SqlTask(EventStore store, String update, String query, int kind) {
        this.store = store;
        this.update = update;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL(update);
        Map<String, Integer> counts = new HashMap<>();
        try (Cursor cursor = db.rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(1), cursor.getInt(0));
            }
        }
        return counts;
    }
}
