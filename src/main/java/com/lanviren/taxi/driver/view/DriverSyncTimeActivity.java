package com.lanviren.taxi.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.routing.ScreenActivity;
import app.timesync.TimeSyncPresenter;
import app.ui.controllers.GenericViewController;
import app.ui.events.TimeCheckAction;
import app.ui.events.TimeZoneMode;
import app.ui.input.ButtonClick;
import app.ui.input.TimeSyncButton;

import com.lanviren.taxi.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Asks the driver to set the device time right. It shows the time sync screen filed under the
 * request code it was started with; once the screen closes (the clock is in sync) the code ends
 * with the screen as its result, and leaving the page early cancels it. Its parts are the views of
 * its layout: what is wrong, the server's time zone, and the sync and time settings buttons, whose
 * taps go to the screen.
 */
public class DriverSyncTimeActivity extends ScreenActivity<TimeSyncPresenter> {
    public Lazy a0;
    public Lazy b0;
    public Lazy c0;
    public Lazy settingsButton;
    public Lazy syncButton;
    public Lazy timezoneLabel;
    public Lazy messageLabel;
    private Disposable shown;

    @Override
    protected int layout() {
        return R.layout.activity_driver_sync_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        settingsButton = LazyKt.lazy(() -> findViewById(R.id.sync_time_settings));
        syncButton = LazyKt.lazy(() -> findViewById(R.id.sync_time_sync));
        timezoneLabel = LazyKt.lazy(() -> findViewById(R.id.sync_time_timezone));
        messageLabel = LazyKt.lazy(() -> findViewById(R.id.sync_time_message));
        super.onCreate(savedInstanceState);
        if (presenter == null || presenter.closed) {
            return;
        }
        ((View) syncButton.getValue()).setOnClickListener(v -> tap(TimeSyncButton.SYNC));
        ((View) settingsButton.getValue()).setOnClickListener(v -> tap(TimeSyncButton.OPEN_TIME_SETTINGS));
        // What the screen has shown so far, then what it shows next.
        new LinkedHashMap<>(presenter.shown).forEach(this::render);
        shown = presenter.viewEvents.subscribe(event -> render(event.getKey(), event.getValue()));
    }

    @Override
    protected void onDestroy() {
        if (shown != null) {
            shown.dispose();
        }
        super.onDestroy();
    }

    private void tap(TimeSyncButton button) {
        ((GenericViewController) presenter.uiState).onAction(new ButtonClick(button, null));
    }

    private void render(Object action, Object event) {
        Object value = event instanceof ui.UiEvent ? ((ui.UiEvent) event).payload : event;
        if (action == TimeCheckAction.SHOW_INCORRECT_TYPE) {
            ((TextView) messageLabel.getValue()).setText(value == TimeZoneMode.TIMEZONE
                    ? R.string.sync_time_wrong_timezone : R.string.sync_time_wrong_time);
        } else if (action == TimeCheckAction.SHOW_CORRECT_TIMEZONE) {
            ((TextView) timezoneLabel.getValue()).setText(getString(R.string.sync_time_server_timezone, value));
        } else if (action == TimeCheckAction.SHOW_PROGRESS) {
            ((View) syncButton.getValue()).setEnabled(!Boolean.TRUE.equals(value));
        } else if (action == TimeCheckAction.OPEN_TIME_SETTINGS) {
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        }
    }
}
