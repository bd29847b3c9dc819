package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/** The status part of the driver main screen, one of the parts that MainViewFactory makes. */
public final class MainStatusView {
    public final DriverMainActivity activity;

    public MainStatusView(DriverMainActivity activity) {
        this.activity = activity;
    }
}
