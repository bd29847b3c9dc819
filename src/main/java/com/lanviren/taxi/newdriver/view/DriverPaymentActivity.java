package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import app.driver.screen.DriverPaymentView;
import app.driver.screen.PaymentView;

import kotlin.Lazy;

/**
 * Where the driver takes the payment for an order. Its parts come from the screen's layout, which
 * the tree does not have yet, so they start unset.
 */
public class DriverPaymentActivity extends Activity implements DriverPaymentView, PaymentView {
    public Lazy primarySheet;
    public Lazy secondarySheet;
    public Lazy primaryField;
    public Lazy secondaryField;
    public Lazy paymentPanel;
    public Lazy itemList;
    public Lazy extraSheet;
    public Lazy extraField;
    public Lazy footerField;
}
