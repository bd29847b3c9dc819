package com.lanviren.taxi.newdriver.view;

import app.orders2.TransactionsPresenter;
import app.routing.ScreenActivity;

import kotlin.Lazy;

import recentjobs.RecentJobsView;

/**
 * The driver's recent jobs, on the jobs screen filed under its request code. Its parts come from the
 * screen's layout, which the tree does not have yet, so they start unset.
 */
public class DriverRecentJobsActivity extends ScreenActivity<TransactionsPresenter> implements RecentJobsView {
    public Lazy headerSheet;
    public Lazy filterSheet;
    public Lazy jobGroup;
    public Lazy jobList;
}
