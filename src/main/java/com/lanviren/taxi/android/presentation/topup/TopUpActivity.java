package com.lanviren.taxi.android.presentation.topup;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import topup.view.TopUpViewFactory;

/** The screen where the driver tops up the wallet; each part is made on first use. */
public class TopUpActivity extends Activity {
    public final Lazy titleText = LazyKt.lazy(new TopUpViewFactory(this, 0));
    public final Lazy iconImage = LazyKt.lazy(new TopUpViewFactory(this, 1));
    public final Lazy paymentMethodPicker = LazyKt.lazy(new TopUpViewFactory(this, 2));
    public final Lazy amountInput = LazyKt.lazy(new TopUpViewFactory(this, 3));
    public final Lazy confirmButton = LazyKt.lazy(new TopUpViewFactory(this, 4));
    public final Lazy messageText = LazyKt.lazy(new TopUpViewFactory(this, 5));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
    }
}
