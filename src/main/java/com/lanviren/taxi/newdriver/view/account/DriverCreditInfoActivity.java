package com.lanviren.taxi.newdriver.view.account;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The driver's credit. Its parts come from the screen's layout, which the tree does not have yet,
 * so they start unset.
 */
public class DriverCreditInfoActivity extends Activity {
    public Lazy paymentSheet;
    public Lazy creditHistoryView;
    public Lazy creditSheet;
    public Lazy secondCreditSheet;
    public Lazy infoView;
}
