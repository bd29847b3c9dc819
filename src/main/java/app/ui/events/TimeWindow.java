package app.ui.events;

import app.protobuf.schema.ResultFlag;

/**
 * Holds a ResultFlag slot with boxed Integer start and end hours, so either hour may be null.
 */
public final class TimeWindow {
    public final ResultFlag timeSlot;
    public final Integer startHour;
    public final Integer endHour;

    public TimeWindow(ResultFlag resultFlag, Integer startHour, Integer endHour) {
        this.timeSlot = resultFlag;
        this.startHour = startHour;
        this.endHour = endHour;
    }
}
