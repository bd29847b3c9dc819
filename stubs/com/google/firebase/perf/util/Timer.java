// Stand-in for Firebase Performance's timer (com.google.firebase:firebase-perf), which no registry
// reachable here serves: a point in time in microseconds.
package com.google.firebase.perf.util;

public final class Timer {
    /** Microseconds since the epoch. */
    public final long a;

    public Timer() {
        this(System.currentTimeMillis() * 1000L);
    }

    public Timer(long micros) {
        a = micros;
    }

    /** Microseconds from this time to end. */
    public long b(Timer end) {
        return end.a - a;
    }
}
