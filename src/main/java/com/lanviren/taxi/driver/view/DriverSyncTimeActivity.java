package com.lanviren.taxi.driver.view;

import android.app.Activity;
import android.os.Bundle;

import app.AppRoot;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;
import app.timesync.TimeSyncPresenter;

import kotlin.Lazy;

import ui.ScreenView;
import ui.UiContext;

/**
 * Asks the driver to set the device time right. It shows the time sync screen filed under the
 * request code it was started with; once the screen closes (the clock is in sync) the code ends
 * with the screen as its result, and leaving the page early cancels it. Its parts come from the
 * screen's layout, which the tree does not have yet, so they start unset.
 */
public class DriverSyncTimeActivity extends Activity implements ScreenView, UiContext {
    public Lazy a0;
    public Lazy b0;
    public Lazy c0;
    public Lazy settingsButton;
    public Lazy syncButton;
    public Lazy timezoneLabel;
    public Lazy messageLabel;
    public DriverOrdersRepository screens;
    public int requestCode;
    public TimeSyncPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screens = ((AppRoot) getApplication()).sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        presenter = (TimeSyncPresenter) screens.screenFor(requestCode);
        if (presenter == null) {
            // Its flow has ended already.
            finish();
            return;
        }
        presenter.onClose = () -> {
            screens.finish(requestCode);
            setResult(RESULT_OK);
            finish();
        };
        presenter.buildState(this);
        presenter.onViewAttached(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onViewDetached(this);
            if (isFinishing()) {
                // Ends the code without a result unless the screen's close has ended it already.
                screens.cancel(requestCode);
                presenter.onClose = null;
                presenter.onDestroy();
            }
        }
        super.onDestroy();
    }
}
