package navigation;

/** What the trip details screen's buttons ask for. */
public enum NavAction {
    EXIT,
    SWITCH_DETAILS;
}
