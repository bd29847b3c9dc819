package com.lanviren.taxi.android.presentation.transactiondetails;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The details of one wallet transaction. Its parts come from the screen's layout, which the tree
 * does not have yet, so they start unset.
 */
public class TransactionDetailsActivity extends Activity {
    public Lazy statusLabel;
    public Lazy infoBlock;
    public Lazy detailsList;
    public Lazy amountLabel;
}
