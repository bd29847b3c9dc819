package com.lanviren.taxi.driver.view;

import app.routing.ScreenActivity;
import app.timesync.TimeSyncPresenter;

import kotlin.Lazy;

/**
 * Asks the driver to set the device time right. It shows the time sync screen filed under the
 * request code it was started with; once the screen closes (the clock is in sync) the code ends
 * with the screen as its result, and leaving the page early cancels it. Its parts come from the
 * screen's layout, which the tree does not have yet, so they start unset.
 */
public class DriverSyncTimeActivity extends ScreenActivity<TimeSyncPresenter> {
    public Lazy a0;
    public Lazy b0;
    public Lazy c0;
    public Lazy settingsButton;
    public Lazy syncButton;
    public Lazy timezoneLabel;
    public Lazy messageLabel;
}
