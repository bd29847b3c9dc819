package com.lanviren.taxi.driver.view;

import android.app.Activity;

/** The registration page for the driver's vehicle. */
public class DriverVehicleInfoActivity extends Activity {
}
