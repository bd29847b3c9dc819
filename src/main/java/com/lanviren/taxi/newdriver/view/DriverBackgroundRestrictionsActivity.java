package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** Asks the driver to lift the background restrictions on the app. */
public class DriverBackgroundRestrictionsActivity extends Activity {
}
