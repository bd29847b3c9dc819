package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;

/** A page that shows a list. */
public class ListPageActivity extends Activity {
}
