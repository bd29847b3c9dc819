/*
 * Shows the sign-in layout; channelsLoad is a lazy value built by IndexedViewProvider with the
 * argument 5, resolved only when something first reads it.
 */
package com.lanviren.taxi.android.presentation.auth;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.R;

import app.auth.form.IndexedViewProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The sign-in screen. */
public class AuthActivity extends Activity {
    public final Lazy channelsLoad = LazyKt.lazy(new IndexedViewProvider(this, 5));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
