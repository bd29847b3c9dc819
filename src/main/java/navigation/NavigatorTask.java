package navigation;

/** The callback handed to ScreenNavigator.open with the wrong-time page (kind 29). */
public final class NavigatorTask {
    public final ScreenNavigator navigator;
    public final int kind;

    public NavigatorTask(ScreenNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }
}
