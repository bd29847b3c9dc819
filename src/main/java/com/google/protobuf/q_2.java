/*
 * Writes protobuf wire format straight to the stream: each field method writes a tag through Q,
 * then its payload as a base-128 varint, little-endian fixed bytes or a length-prefixed block. For
 * nested messages c must be set to the field writer first, and the schema must report exactly the
 * size it then writes, since the length goes out before the body. IOExceptions from the stream
 * propagate unchanged.
 */
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Encodes protobuf fields into an output stream. */
public final class q_2 {
    public final OutputStream out;
    /** The field writer that nested schemas write through. */
    public Object c;

    public q_2(OutputStream out) {
        this.out = out;
    }

    private void varint(long value) throws IOException {
        // Seven bits per byte, low group first, high bit set while more follow; e.g. 300 writes
        // 0xAC then 0x02. The unsigned shift lets negative values end after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void fixed(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    /** Tag of a field with its wire type. */
    public void Q(int field, int wireType) throws IOException {
        // The mask keeps the tag within 32 unsigned bits; e.g. field 1 with wire type 2 gives
        // 0x0A.
        varint(((long) field << 3 | wireType) & 0xFFFFFFFFL);
    }

    /** int32: negative values take ten bytes. */
    public void K(int field, int value) throws IOException {
        Q(field, 0);
        varint(value);
    }

    /** uint32. */
    public void R(int field, int value) throws IOException {
        Q(field, 0);
        varint(value & 0xFFFFFFFFL);
    }

    /** int64 / uint64. */
    public void T(int field, long value) throws IOException {
        Q(field, 0);
        varint(value);
    }

    public void C(int field, boolean value) throws IOException {
        Q(field, 0);
        out.write(value ? 1 : 0);
    }

    /** fixed32. */
    public void G(int field, int value) throws IOException {
        Q(field, 5);
        fixed(value, 4);
    }

    /** fixed64. */
    public void I(int field, long value) throws IOException {
        Q(field, 1);
        fixed(value, 8);
    }

    public void O(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        Q(field, 2);
        // The length is the UTF-8 byte count, not the char count; "é" counts as 2.
        varint(bytes.length);
        out.write(bytes);
    }

    public void E(int field, j_2 value) throws IOException {
        Q(field, 2);
        varint(value.size());
        out.write(value.toByteArray());
    }

    /** A length-delimited nested message written by its schema. */
    public void M(int field, b_2 message, n0_2 schema) throws IOException {
        Q(field, 2);
        varint(schema.e(message));
        schema.f(message, c);
    }
}
