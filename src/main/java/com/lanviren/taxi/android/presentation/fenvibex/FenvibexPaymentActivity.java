/*
 * Only sets its layout on creation; it holds no presenter or state, so everything shown comes from
 * that layout.
 */
package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.R;

/** The Fenvibex payment page. */
public class FenvibexPaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenvibex_payment);
    }
}
