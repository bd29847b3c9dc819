package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

import kotlin.Lazy;

/** The driver's documents page; deferredConsumer resolves to a DeferredConsumer of balances. */
public class DocumentsActivity extends Activity {
    public Lazy deferredConsumer;
}
