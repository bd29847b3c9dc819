package com.lanviren.taxi.driver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Lets the driver type a time. Its parts come from the screen's layout, which the tree does not
 * have yet, so they start unset.
 */
public class DriverTimeInputActivity extends Activity {
    public Lazy confirmButton;
    public Lazy hintLabel;
    public Lazy timeInput;
}
