package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

/** The driver part of the driver main screen, one of the parts that MainViewFactory makes. */
public final class MainDriverView {
    public final DriverMainActivity activity;

    public MainDriverView(DriverMainActivity activity) {
        this.activity = activity;
    }
}
