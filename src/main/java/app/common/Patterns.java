package app.common;

import androidx.datastore.preferences.protobuf.i_2;

import java.util.Map;

public final class Patterns {
    /** Files a numbered registry entry of the given kind, in group 4 beside the i_2 helpers. */
    public static void putEntry(int kind, Map entries, int key) {
        entries.put(key, new i_2(4, kind));
    }
}
