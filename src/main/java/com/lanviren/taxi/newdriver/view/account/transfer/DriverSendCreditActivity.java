package com.lanviren.taxi.newdriver.view.account.transfer;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Sends credit to another driver. Its parts come from the screen's layout, which the tree does not
 * have yet, so they start unset.
 */
public class DriverSendCreditActivity extends Activity {
    public Lazy paymentSheet;
    public Lazy secondPaymentSheet;
    public Lazy thirdPaymentSheet;
    public Lazy fourthPaymentSheet;
    public Lazy sendCreditSheet;
    public Lazy paymentMethodSheet;
    public Lazy fifthPaymentSheet;
    public Lazy payoutSheet;
}
