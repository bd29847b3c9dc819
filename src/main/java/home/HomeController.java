package home;

import app.account.ToggleScreen;
import app.pipeline.ScreenController;

/** The controller of the home screen; its settings toggle says whether editing is enabled. */
public class HomeController extends ScreenController {
    public ToggleScreen settings;

    public HomeController(Host host) {
        super(host);
    }

    public final ToggleScreen settings() {
        return settings;
    }
}
