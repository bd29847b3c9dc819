package com.lanviren.taxi.newdriver.view.account;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The driver's wallet transactions. Its parts come from the screen's layout, which the tree does
 * not have yet, so they start unset.
 */
public class DriverTransactionHistoryActivity extends Activity {
    public Lazy transactionList;
}
