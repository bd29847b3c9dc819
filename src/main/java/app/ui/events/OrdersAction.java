package app.ui.events;

/**
 * Orders screen actions: progress, no orders, or jobs.
 */
public enum OrdersAction {
    SHOW_PROGRESS,
    SHOW_NO_ORDERS,
    SHOW_JOBS;

}
