package uievents;

/** Properties of the order payment screen that its controller sets. */
public enum ScreenEvent {
    ALLOW_CHANGE_TOTAL_COST
}
