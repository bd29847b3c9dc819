package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** Lets the driver enter an amount. */
public class DriverEnterAmountActivity extends Activity {
}
