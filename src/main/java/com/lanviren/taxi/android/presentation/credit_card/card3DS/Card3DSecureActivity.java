package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import com.lanviren.taxi.android.presentation.topup.PaymentPageActivity;

/** The 3-D Secure check of a card payment: the bank's page of the step, shown as PaymentPageActivity shows it. */
public class Card3DSecureActivity extends PaymentPageActivity {
}
