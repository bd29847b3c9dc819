/*
 * Holds a finished trace and builds it through a copy-on-write Builder. Each Builder setter calls
 * prepareMutation first. Once build() has handed out a record, the next change therefore works on
 * a copy, and the returned record keeps its values.
 */
package metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A finished trace as reported: name, start and duration in microseconds, counters, sub-traces. */
public final class TraceRecord {
    public String name;
    public long startTime;
    public long duration;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceRecord> children = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public final List<Object> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Map<String, String> attributesOf(TraceRecord record) {
        return record.attributes;
    }

    /**
     * These static helpers change the record itself, outside the Builder, so they also alter a
     * record that was already built.
     */
    public static void addSessions(TraceRecord record, List<?> sessions) {
        record.sessions.addAll(sessions);
    }

    /**
     * The copy is shallow. The maps and lists are new, but child records, session objects and
     * values are the same instances.
     */
    private TraceRecord copy() {
        TraceRecord copy = new TraceRecord();
        copy.name = name;
        copy.startTime = startTime;
        copy.duration = duration;
        copy.counters.putAll(counters);
        copy.children.addAll(children);
        copy.attributes.putAll(attributes);
        copy.sessions.addAll(sessions);
        return copy;
    }

    public static final class Builder {
        public TraceRecord message = new TraceRecord();
        private boolean built;

        /** Copies the message once it has been built, so a built record never changes. */
        public void prepareMutation() {
            if (built) {
                message = message.copy();
                built = false;
            }
        }

        public Builder setName(String name) {
            prepareMutation();
            message.name = name;
            return this;
        }

        public Builder setStartTime(long micros) {
            prepareMutation();
            message.startTime = micros;
            return this;
        }

        public Builder setDuration(long micros) {
            prepareMutation();
            message.duration = micros;
            return this;
        }

        /**
         * The count comes before the name. A repeated name replaces its earlier count and keeps
         * its first position in the LinkedHashMap.
         */
        public Builder putCounter(long count, String name) {
            prepareMutation();
            message.counters.put(name, count);
            return this;
        }

        public Builder addChild(TraceRecord child) {
            prepareMutation();
            message.children.add(child);
            return this;
        }

        /**
         * Returns the live record without copying; the flag only makes the next setter copy.
         * Example: build() returns r, then setName("b") copies r to r2 and renames only r2.
         */
        public TraceRecord build() {
            built = true;
            return message;
        }
    }
}
