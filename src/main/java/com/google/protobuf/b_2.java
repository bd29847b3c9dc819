package com.google.protobuf;

/** A protobuf message that a schema can write. */
public abstract class b_2 {
}
