package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** One scheduled job. The presenter hands it its screen model. */
public class DriverScheduledJobActivity extends Activity {
    public Object screenModel;

    public final Object getScreenModel() {
        return screenModel;
    }
}
