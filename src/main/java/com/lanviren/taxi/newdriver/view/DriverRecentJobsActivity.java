package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The driver's recent jobs. Its parts come from the screen's layout, which the tree does not have
 * yet, so they start unset.
 */
public class DriverRecentJobsActivity extends Activity {
    public Lazy headerSheet;
    public Lazy filterSheet;
    public Lazy jobGroup;
    public Lazy jobList;
}
