package com.google.firebase.messaging;

/**
 * Holds one object for its owner: the map's remote delegate for the map screens, the session
 * controller for its push handling.
 */
public final class t_2 {
    public final Object b;

    public t_2(Object b) {
        this.b = b;
    }
}
