package navigation;

/** What a navigation event asks for. */
public enum NavigationAction {
    EXIT,
    CALL_PHONE;
}
