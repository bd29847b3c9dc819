package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** The driver's ladder levels. */
public class DriverLadderActivity extends Activity {
}
