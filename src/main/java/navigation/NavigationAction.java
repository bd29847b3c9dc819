package navigation;

/** What a navigation event asks for. */
public enum NavigationAction {
    EXIT,
    CALL_PHONE,
    OPEN_LIST,
    OPEN_SELECTION;
}
