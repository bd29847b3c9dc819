package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

import kotlin.Lazy;

/**
 * Explains the floating button. Its parts come from the screen's layout, which the tree does not
 * have yet, so they start unset.
 */
public class DriverFloatingButtonActivity extends Activity {
    public Lazy descriptionLabel;
    public Lazy titleLabel;
}
