package com.lanviren.taxi.newdriver.view;

/** The page an incoming offer opens (ActivityLauncher kind 28): the instant offer page. */
public class DriverScheduledJobActivity extends DriverInstantOfferActivity {
}
