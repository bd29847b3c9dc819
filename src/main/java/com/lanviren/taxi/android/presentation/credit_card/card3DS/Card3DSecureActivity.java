package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.app.Activity;

/** The 3-D Secure check of a card payment. */
public class Card3DSecureActivity extends Activity {
}
