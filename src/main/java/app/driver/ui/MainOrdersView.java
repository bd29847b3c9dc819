package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/** The orders part of the driver main screen, one of the parts that MainViewFactory makes. */
public final class MainOrdersView {
    public final DriverMainActivity activity;

    public MainOrdersView(DriverMainActivity activity) {
        this.activity = activity;
    }
}
