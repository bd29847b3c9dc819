package com.lanviren.taxi.driver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Asks the driver to set the device time right. Its parts come from the screen's layout, which the
 * tree does not have yet, so they start unset.
 */
public class DriverSyncTimeActivity extends Activity {
    public Lazy a0;
    public Lazy b0;
    public Lazy c0;
    public Lazy settingsButton;
    public Lazy syncButton;
    public Lazy timezoneLabel;
    public Lazy messageLabel;
}
