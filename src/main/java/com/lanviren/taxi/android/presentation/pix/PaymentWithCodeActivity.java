package com.lanviren.taxi.android.presentation.pix;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Payment with a copyable code. Its parts come from the screen's layout, which the tree does not
 * have yet, so they start unset.
 */
public class PaymentWithCodeActivity extends Activity {
    public Lazy textWidget;
    public Lazy buttonWidget;
    public Lazy titleText;
    public Lazy subtitleText;
    public Lazy codeButton;
    public Lazy codeIcon;
    public Lazy codeLabel;
}
