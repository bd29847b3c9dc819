package com.lanviren.taxi.android.presentation.creditcards;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The list of saved credit cards. Its parts come from the screen's layout, which the tree does not
 * have yet, so they start unset.
 */
public class CreditCardsActivity extends Activity {
    public Lazy paymentSheet;
    public Lazy itemsPanel;
    public Lazy listWidget;
}
