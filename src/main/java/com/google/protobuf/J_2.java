package com.google.protobuf;

public final class J_2 {
    private J_2() {
    }

    /** Throws NullPointerException naming the argument when it is null. */
    public static <T> T a(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
