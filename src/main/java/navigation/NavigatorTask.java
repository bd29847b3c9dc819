package navigation;

/** The callback handed to ScreenNavigator.open with the wrong-time page (kind 29). */
public final class NavigatorTask implements java.util.function.Consumer<Object> {
    public final ScreenNavigator navigator;
    public final int kind;

    public NavigatorTask(ScreenNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    /** Shows the opened page, given its request code. */
    @Override
    public void accept(Object code) {
        ((app.screens2.DriverOrdersRepository) navigator).show((Integer) code);
    }
}
