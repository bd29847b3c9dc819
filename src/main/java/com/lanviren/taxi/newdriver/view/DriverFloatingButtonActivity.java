/*
 * Shows the floating-button screen and keeps its switch in step with the presenter. After
 * super.onCreate, when presenter is set, the switch starts from the store's enabled flag and each
 * turn of it is passed to setEnabled.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.details.DetailsPresenter;
import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Explains the floating button and switches it, on the screen filed under its request code. */
public class DriverFloatingButtonActivity extends ScreenActivity<DetailsPresenter> {
    /**
     * Each view is looked up on its first getValue call and then kept, so reading one before the
     * layout is in place would keep null.
     */
    public Lazy<TextView> descriptionLabel = LazyKt.lazy(() -> findViewById(R.id.floating_button_description));
    public Lazy<TextView> titleLabel = LazyKt.lazy(() -> findViewById(R.id.floating_button_title));
    public Lazy<CompoundButton> enabledSwitch = LazyKt.lazy(() -> findViewById(R.id.floating_button_switch));

    @Override
    protected int layout() {
        return R.layout.activity_driver_floating_button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            // The switch is set before its listener is attached, so the starting value is not sent
            // back to setEnabled.
            enabledSwitch.getValue().setChecked(presenter.store.enabled);
            enabledSwitch.getValue().setOnCheckedChangeListener((view, checked) -> presenter.setEnabled(checked));
        }
    }
}
