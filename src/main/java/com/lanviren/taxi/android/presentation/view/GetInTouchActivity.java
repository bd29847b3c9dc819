package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/** The ways to contact support. */
public class GetInTouchActivity extends Activity {
}
