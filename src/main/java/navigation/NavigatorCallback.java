package navigation;

/**
 * The callback handed to ScreenNavigator.open with a page; kind names the page (0 the emergency
 * number picker, 3, 4 and 5 the pages of the driver main screen's events 10, 8 and 9/11). The
 * navigator that opens the page reads it.
 */
public final class NavigatorCallback {
    public final ScreenNavigator navigator;
    public final int kind;

    public NavigatorCallback(ScreenNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }
}
