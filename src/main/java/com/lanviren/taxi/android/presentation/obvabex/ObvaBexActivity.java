package com.lanviren.taxi.android.presentation.obvabex;

import android.app.Activity;

/** The ObvaBex payment page. */
public class ObvaBexActivity extends Activity {
}
