/*
 * Immutable value holding a calendar entry's title, place, note and time, each set once by the
 * constructor and never reassigned.
 */
package calendar;

/** A calendar entry for a pre-order. */
public class CalendarEvent {
    public final String title;
    public final String place;
    public final String note;
    public final long dateTime;

    public CalendarEvent(String title, String place, String note, long dateTime) {
        this.title = title;
        this.place = place;
        this.note = note;
        this.dateTime = dateTime;
    }
}
