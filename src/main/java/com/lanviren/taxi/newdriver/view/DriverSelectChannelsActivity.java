package com.lanviren.taxi.newdriver.view;

import app.channels.ChannelsPresenter;
import app.routing.ScreenActivity;

import kotlin.Lazy;

/**
 * Lets the driver pick the channels to work in, on the channels screen filed under its request
 * code. Its parts come from the screen's layout, which the tree does not have yet, so they start
 * unset.
 */
public class DriverSelectChannelsActivity extends ScreenActivity<ChannelsPresenter> {
    public Lazy titleText;
    public Lazy hintText;
    public Lazy channelList;
    public Lazy saveButton;
}
