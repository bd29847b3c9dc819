package com.google.protobuf;

/** Marks an object the app's message code can hand to a settings fetch. */
public interface H_2 {
}
