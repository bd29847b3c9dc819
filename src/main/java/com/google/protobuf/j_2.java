/*
 * Clones on the way in and out, so callers never share the held array; a null array throws.
 */
package com.google.protobuf;

/** An immutable run of bytes. */
public final class j_2 {
    private final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
