package com.lanviren.taxi.android.presentation.auth;

import android.app.Activity;

import app.auth.form.IndexedViewProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The sign-in screen. */
public class AuthActivity extends Activity {
    public final Lazy channelsLoad = LazyKt.lazy(new IndexedViewProvider(this, 5));
}
