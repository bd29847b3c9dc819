package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Lets the driver pick the channels to work in. Its parts come from the screen's layout, which the
 * tree does not have yet, so they start unset.
 */
public class DriverSelectChannelsActivity extends Activity {
    public Lazy titleText;
    public Lazy hintText;
    public Lazy channelList;
    public Lazy saveButton;
}
