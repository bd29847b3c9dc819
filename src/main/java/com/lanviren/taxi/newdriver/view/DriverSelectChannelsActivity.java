package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/** Lets the driver pick the channels to work in. */
public class DriverSelectChannelsActivity extends Activity {
}
