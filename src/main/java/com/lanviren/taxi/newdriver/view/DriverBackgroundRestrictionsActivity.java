package com.lanviren.taxi.newdriver.view;

import android.content.Intent;
import android.provider.Settings;

import app.options.OptionsScreenPresenter;
import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

/** Asks the driver to lift the background restrictions on the app, on the page filed under its request code. */
public class DriverBackgroundRestrictionsActivity extends ScreenActivity<OptionsScreenPresenter> {
    @Override
    protected int layout() {
        return R.layout.activity_background_restrictions;
    }

    @Override
    protected void onStart() {
        super.onStart();
        findViewById(R.id.restrictions_lift).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            presenter.answer(true);
        });
        findViewById(R.id.restrictions_decline).setOnClickListener(v -> presenter.answer(false));
    }
}
