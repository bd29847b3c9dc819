package com.lanviren.taxi.newdriver.view.account.transfer;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Finds the driver to send credit to. Its parts come from the screen's layout, which the tree does
 * not have yet, so they start unset.
 */
public class DriverRecipientSearchActivity extends Activity {
    public Lazy paymentSheet;
    public Lazy payoutSheet;
    public Lazy paymentMethodSheet;
    public Lazy workProfileSheet;
    public Lazy secondPaymentSheet;
    public Lazy recipientSearchView;
}
