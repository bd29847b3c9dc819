package com.lanviren.taxi.newdriver.view.account;

import app.credit.CreditPresenter;
import app.routing.ScreenActivity;

import kotlin.Lazy;

/**
 * The driver's credit, on the credit screen filed under its request code. Its parts come from the
 * screen's layout, which the tree does not have yet, so they start unset.
 */
public class DriverCreditInfoActivity extends ScreenActivity<CreditPresenter> {
    public Lazy paymentSheet;
    public Lazy creditHistoryView;
    public Lazy creditSheet;
    public Lazy secondCreditSheet;
    public Lazy infoView;
}
