// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), which no registry
// reachable here serves. Fields keep the minified names that app/messaging/ProtoAdapter.kt reads.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import counters.NamedCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    /** The name. */
    public final String d;
    /** Counters by name. */
    public final Map<String, NamedCounter> e = new ConcurrentHashMap<>();
    /** Sub-traces. */
    public final List<Trace> t = new ArrayList<>();
    public final Map<String, String> attributes = new ConcurrentHashMap<>();
    /** Sessions the trace ran in; lock on the list to read it. */
    public final List<Object> i = Collections.synchronizedList(new ArrayList<>());
    /** Start and end time. */
    public Timer F;
    public Timer G;

    public Trace(String name) {
        d = name;
    }
}
