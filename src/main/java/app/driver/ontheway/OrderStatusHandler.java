package app.driver.ontheway;

import status.StatusHandler;

/**
 * The status handlers' shared part: the main action button follows the status progress, and
 * polling re-shows its title or countdown once a second until stop.
 */
public abstract class OrderStatusHandler implements StatusHandler {
    public static final long POLL_INTERVAL_MILLIS = 1000L;

    public final DriverOnTheWayController controller;
    public final Runnable poll = this::onPoll;
    public boolean polling;

    public OrderStatusHandler(DriverOnTheWayController controller) {
        this.controller = controller;
    }

    /** The main button is usable while no status change is in progress. */
    @Override
    public void updateState() {
        controller.view.mainActionButton.setEnabled(!controller.isPickupConfirmed);
    }

    @Override
    public void refresh() {
        controller.updateTimer();
    }

    @Override
    public void update() {
        updateButtons();
    }

    @Override
    public void reset() {
        controller.remainingMillis = null;
    }

    @Override
    public void start() {
        updateState();
        updateButtons();
        refresh();
    }

    @Override
    public void startPolling() {
        if (!polling) {
            polling = true;
            controller.appSettings.postDelayed(poll, POLL_INTERVAL_MILLIS);
        }
    }

    @Override
    public void updateButtons() {
        controller.view.mainActionButton.setVisible(getActionTitle() != null);
    }

    @Override
    public void stop() {
        polling = false;
        controller.appSettings.removeCallbacks(poll);
    }

    public final void onPoll() {
        if (polling) {
            refresh();
            controller.appSettings.postDelayed(poll, POLL_INTERVAL_MILLIS);
        }
    }
}
