package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

/** The SQLite store of events waiting for upload; work on it runs in one transaction. */
public class EventStore {
    public final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** "(1,2,3)" for the ids 1, 2 and 3, for an SQL "in" clause. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder out = new StringBuilder("(");
        for (Object id : ids) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(id);
        }
        return out.append(')').toString();
    }

    public <T> T runInTransaction(Function<SQLiteDatabase, T> work) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            T result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
