package com.lanviren.taxi.newdriver.view;

import android.app.Activity;
import android.view.View;

import paymentstatus.PaymentStatusView;

/**
 * The outcome of an order's payment. Its views come from the screen's layout, which the tree does
 * not have yet, so they start unset.
 */
public class DriverPaymentStatusActivity extends Activity implements PaymentStatusView {
    public View titleView;
    public View messageView;
    public View headerView;
    public View amountView;
    public View actionView;
    public View footerView;
}
