package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/** Shows a web page. */
public class WebBrowserActivity extends Activity {
}
