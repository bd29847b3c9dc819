package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/** The topics that feedback can be about. */
public class FeedbackTopicsActivity extends Activity {
}
