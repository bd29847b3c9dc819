package navigation;

/**
 * The callback handed to ScreenNavigator.open with a page; kind names the page (0 the emergency
 * number picker, 3, 4 and 5 the pages of the driver main screen's events 10, 8 and 9/11). The
 * navigator that opens the page reads it.
 */
public final class NavigatorCallback implements java.util.function.Consumer<Object> {
    public final ScreenNavigator navigator;
    public final int kind;

    public NavigatorCallback(ScreenNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    /**
     * Shows the opened page, given its request code: the scheduled jobs (4) and credit (5) pages in
     * their activities, the others in place.
     */
    @Override
    public void accept(Object code) {
        app.screens2.DriverOrdersRepository repository = (app.screens2.DriverOrdersRepository) navigator;
        if (kind == 4) {
            ((app.routing.DriverActivityRouter) repository.router).startActivity(
                    com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity.class, (Integer) code,
                    app.core.Transition.RIGHT_TO_LEFT);
        } else if (kind == 5) {
            new app.screens2.ActivityLauncher(repository, 8).accept(code);
        } else {
            repository.show((Integer) code);
        }
    }
}
