package app.schedule;

import app.media.ModeRecord;

/**
 * Images by name, such as "ARROW_LEFT" or "VEHICLE_PLACEHOLDER".
 */
public interface Scheduler2 {
    ModeRecord getImage(String name);
}
