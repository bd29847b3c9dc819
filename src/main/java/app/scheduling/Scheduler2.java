package app.scheduling;

import app.model.record.ModeRecord;

/**
 * Images by name; share platforms are looked up by their toString().
 */
public interface Scheduler2 {
    ModeRecord lookup(String name);
}
