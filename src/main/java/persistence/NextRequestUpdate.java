/*
 * Upserts when the next upload request of a transport context may be made; as a function of the
 * database, it fits EventStore.runInTransaction.
 */
package persistence;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import state.EventContext;

/** Stores when the next upload request of a transport context may be made. */
public final class NextRequestUpdate implements Function<SQLiteDatabase, Object> {
    public final long nextRequestTime;
    public final EventContext context;

    public NextRequestUpdate(long nextRequestTime, EventContext context) {
        this.nextRequestTime = nextRequestTime;
        this.context = context;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestTime);
        String[] key = {context.backendName, String.valueOf(context.priority)};
        // update returns the number of rows changed, so 0 means no row has this backend name and
        // priority yet; the same values plus both key columns are then inserted, and priority is
        // matched as its text form.
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", key) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
