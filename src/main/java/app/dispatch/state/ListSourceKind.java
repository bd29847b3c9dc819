/*
 * Tags which of the presenter's two LocationNotifier lists a notifier serves.
 */
package app.dispatch.state;

public enum ListSourceKind {

    REAL, UI
}
