package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The details of the driver's subscription. Its parts come from the screen's layout, which the
 * tree does not have yet, so they start unset.
 */
public class DriverSubscriptionDetailsActivity extends Activity {
    public Lazy i0;
    public Lazy j0;
    public Lazy k0;
    public Lazy l0;
    public Lazy m0;
    public Lazy n0;
    public Lazy o0;
    public Lazy p0;
    public Lazy q0;
}
