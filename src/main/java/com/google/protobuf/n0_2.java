package com.google.protobuf;

import java.io.IOException;

/** Writes the fields of one message type through a field writer. */
public interface n0_2 {
    void f(b_2 message, Object writer) throws IOException;

    /** The encoded size of message in bytes. */
    int e(b_2 message);
}
