package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Explains one feature of the app. Its parts come from the screen's layout, which the tree does
 * not have yet, so they start unset.
 */
public class AboutFeatureActivity extends Activity {
    public Lazy paymentSheet;
    public Lazy infoView;
}
