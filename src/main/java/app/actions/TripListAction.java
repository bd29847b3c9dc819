/*
 * Trip list actions: exit, select one trip, or show more trips.
 */
package app.actions;

public enum TripListAction {
    EXIT,
    SELECT_TRIP,
    SHOW_MORE
}
