package androidx.datastore.preferences.protobuf;

import java.util.Map;
import java.util.Objects;

/**
 * Numbered registry entry: group says which helper (z, s, A, x, or 4 for app.common.Patterns)
 * put it, kind which variant it stands for. Also holds the provided-value check v.
 */
public final class i_2 {
    public final int group;
    public final int kind;

    public i_2(int group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    /** Fails with a NullPointerException on null. */
    public static Object v(Object value) {
        return Objects.requireNonNull(value);
    }

    public static void z(int kind, Map entries, int key) {
        entries.put(key, new i_2(0, kind));
    }

    public static void s(int kind, Map entries, int key) {
        entries.put(key, new i_2(1, kind));
    }

    public static void A(int kind, Map entries, int key) {
        entries.put(key, new i_2(2, kind));
    }

    public static void x(int kind, Map entries, int key) {
        entries.put(key, new i_2(3, kind));
    }
}
