/*
 * Sets its layout on creation and nothing more; it keeps no state and talks to no presenter.
 */
package com.lanviren.taxi.android.presentation.obvabex;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.R;

/** The ObvaBex payment page. */
public class ObvaBexActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obva_bex);
    }
}
