package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;

/** The Fenvibex payment page. */
public class FenvibexPaymentActivity extends Activity {
}
