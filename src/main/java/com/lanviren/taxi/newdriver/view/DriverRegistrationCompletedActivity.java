package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Shown when the driver's registration is complete. Its parts come from the screen's layout, which
 * the tree does not have yet, so they start unset.
 */
public class DriverRegistrationCompletedActivity extends Activity {
    public Lazy i0;
    public Lazy j0;
    public Lazy k0;
    public Lazy l0;
}
