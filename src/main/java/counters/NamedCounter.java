/*
 * A name paired with a thread-safe long count that starts at zero.
 */
package counters;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public NamedCounter(String name) {
        this.name = name;
    }
}
