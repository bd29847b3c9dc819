package com.lanviren.taxi.android.presentation;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The screen that confirms a top-up. Its parts come from the screen's layout, which the tree does
 * not have yet, so they start unset.
 */
public class TopUpConfirmationActivity extends Activity {
    public Lazy titleText;
    public Lazy amountText;
    public Lazy summaryPanel;
    public Lazy cvvInput;
}
