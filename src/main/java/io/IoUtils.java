package io;

import java.util.function.Supplier;

public final class IoUtils {
    private IoUtils() {
    }

    /** value when it is set, otherwise a new one from factory. */
    public static Object getOrCreate(Object value, Supplier factory) {
        return value != null ? value : factory.get();
    }
}
