package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;

/** The details of a payment account. */
public class PaymentAccountDetailsActivity extends Activity {
}
