package com.lanviren.taxi.android.presentation.topupstatus;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.R;

import dorverex.TopUpStatusProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The outcome of a top-up; each part is made on first use. */
public class TopUpStatusActivity extends Activity {
    public final Lazy statusImage = LazyKt.lazy(new TopUpStatusProvider(this, 0));
    public final Lazy titleText = LazyKt.lazy(new TopUpStatusProvider(this, 1));
    public final Lazy messageText = LazyKt.lazy(new TopUpStatusProvider(this, 2));
    public final Lazy amountText = LazyKt.lazy(new TopUpStatusProvider(this, 3));
    public final Lazy doneButton = LazyKt.lazy(new TopUpStatusProvider(this, 4));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_status);
    }
}
