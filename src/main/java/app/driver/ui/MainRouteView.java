package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/** The route part of the driver main screen, one of the parts that MainViewFactory makes. */
public final class MainRouteView {
    public final DriverMainActivity activity;

    public MainRouteView(DriverMainActivity activity) {
        this.activity = activity;
    }
}
