package com.lanviren.taxi.android.presentation;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The screen that picks how to top up. Its parts come from the screen's layout, which the tree
 * does not have yet, so they start unset.
 */
public class SelectTopUpMethodActivity extends Activity {
    public Lazy methodsView;
    public Lazy methodsPanel;
}
