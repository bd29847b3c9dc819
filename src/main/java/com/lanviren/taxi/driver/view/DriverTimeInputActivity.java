package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.widget.TextView;

import app.picker.MinutesInputPresenter;
import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lets the driver type a time, on the minutes input filed under its request code (ActivityLauncher
 * 18): the minutes typed are entered on confirm, none when the field is left empty.
 */
public class DriverTimeInputActivity extends ScreenActivity<MinutesInputPresenter> {
    public final Lazy confirmButton = LazyKt.lazy(() -> findViewById(R.id.time_input_confirm));
    public final Lazy hintLabel = LazyKt.lazy(() -> findViewById(R.id.time_input_hint));
    public final Lazy timeInput = LazyKt.lazy(() -> findViewById(R.id.time_input));

    @Override
    protected int layout() {
        return R.layout.activity_driver_time_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        ((TextView) confirmButton.getValue()).setOnClickListener(v -> {
            String typed = ((TextView) timeInput.getValue()).getText().toString();
            presenter.enter(typed.isEmpty() ? null : Integer.valueOf(typed));
        });
    }
}
