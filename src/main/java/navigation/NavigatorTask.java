package navigation;

/** The callback handed to ScreenNavigator.open with the wrong-time page (kind 29). */
public final class NavigatorTask implements java.util.function.Consumer<Object> {
    public final ScreenNavigator navigator;
    public final int kind;

    public NavigatorTask(ScreenNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    /** Starts the opened page's activity (ActivityLauncher of kind), given its request code. */
    @Override
    public void accept(Object code) {
        new app.screens2.ActivityLauncher((app.screens2.DriverOrdersRepository) navigator, kind).accept(code);
    }
}
