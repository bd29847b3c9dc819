package com.lanviren.taxi.driver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The driver's work profile. Its parts come from the screen's layout, which the tree does not have
 * yet, so they start unset.
 */
public class DriverWorkProfileActivity extends Activity {
    public Lazy workProfileSheet;
    public Lazy payoutSheet;
    public Lazy paymentMethodSheet;
    public Lazy secondPaymentMethodSheet;
}
