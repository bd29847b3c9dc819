package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.picker.DurationPickerPresenter;
import app.routing.ScreenActivity;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lets the driver pick a time from a list, on the duration picker filed under its request code:
 * a row for each duration it offers; a tap picks it.
 */
public class DriverTimeSelectActivity extends ScreenActivity<DurationPickerPresenter> {
    public final Lazy timeList = LazyKt.lazy(() -> findViewById(R.id.time_list));

    @Override
    protected int layout() {
        return R.layout.activity_driver_time_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        LinearLayout list = (LinearLayout) timeList.getValue();
        for (int i = 0; i < presenter.items.size(); i++) {
            Integer minutes = (Integer) presenter.items.get(i);
            // The driver's own time (the null item) is typed on DriverTimeInputActivity, which
            // nothing opens, so it has no row.
            if (minutes == null) {
                continue;
            }
            int index = i;
            Button row = new Button(this);
            row.setText(getString(R.string.time_select_minutes, minutes));
            row.setOnClickListener(v -> presenter.select(index));
            list.addView(row);
        }
    }
}
