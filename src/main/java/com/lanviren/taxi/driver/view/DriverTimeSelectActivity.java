package com.lanviren.taxi.driver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Lets the driver pick a time from a list. Its parts come from the screen's layout, which the tree
 * does not have yet, so they start unset.
 */
public class DriverTimeSelectActivity extends Activity {
    public Lazy timeList;
}
