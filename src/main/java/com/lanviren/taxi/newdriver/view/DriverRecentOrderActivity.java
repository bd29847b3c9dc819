package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

import maps.RouteMapLayers;

/**
 * One of the driver's recent orders, with its route on a map. Its parts come from the screen's
 * layout, which the tree does not have yet, so they start unset.
 */
public class DriverRecentOrderActivity extends Activity {
    public Lazy headerSheet;
    public Lazy orderList;
    public Lazy routeSheet;
    public Lazy detailsPanel;
    public Lazy summaryPanel;
    public Lazy itemList;
    public Lazy paymentSheet;
    public Lazy fieldBinder;
    public Lazy o0;
    public Lazy p0;
    public Lazy q0;
    public RouteMapLayers mapLayers;
}
