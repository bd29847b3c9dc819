package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** Lets the driver change the payment of an order. */
public class DriverPaymentChangeActivity extends Activity {
}
