/*
 * Base screen logic for a job's dialogs and its route map. The constructor wires a route marker
 * controller to the session's marker and route layers. View attach and detach (onStart/onStop) go
 * through handleSuccess and handleFailure, which give that controller the view as its source or
 * take it away. A nonzero dialogType is a pending job-gone dialog: setDialogType tries to show it
 * at once, and handleSuccess replays it when a view attaches. Closing the resulting
 * "jobDisposedDialog" marks the job's message thread done and closes the screen.
 */
package app.driver.booking;

import api.payment.Location;
import app.account.LocationScreen;
import app.cache.CacheHolder;
import app.core.ButtonStyle;
import app.core.DialogButton;
import app.core.DialogResult;
import app.core.RequestFactory;
import app.core.ViewContract;
import app.dispatch.DispatchingCallback;
import app.enums.EventType;
import app.map.overlay.SourceListener;
import app.map.route.RouteCallback;
import app.map.route.RouteMarkerController;
import app.messages.MessageThread;
import app.settings.AppSettings;
import app.text.Settings2;
import app.time.Durations;
import driver.session.DriverSession;
import ordertracking.Trackable;
import timesync.TimeSyncer;

public abstract class DialogPresenter extends LocationScreen {
    /**
     * True when the last nonzero setDialogType could not show its dialog; SubscriptionPresenter
     * retries it after the add-credit dialog closes.
     */
    public boolean awaitingDialog;
    public Location orderStatus;
    /**
     * Pending dialog kind, 0 meaning none; showErrorDialog reads this field, so setDialogType
     * stores the type before trying to show it.
     */
    public int dialogType;
    public boolean dialogDismissed;
    public final Trackable jobInfo;
    public final DialogButton primaryUser;
    public final AppSettings timeSyncer;
    public final RouteMarkerController dialogHelper;

    public DialogPresenter(CacheHolder cacheHolder, Trackable trackable) {
        super(cacheHolder);
        this.jobInfo = trackable;
        this.primaryUser = new DialogButton(router.getSettings().primaryButtonText(), ButtonStyle.PRIMARY);
        DriverSession driverSession = (DriverSession) getSession();
        this.timeSyncer = appComponent.appSettings();
        // isEnabled2 is called here inside the superclass constructor, so an override runs before
        // the subclass's own fields are initialized.
        this.dialogHelper = new RouteMarkerController(this.timeSyncer, driverSession.markerLayer, trackable, isEnabled2(), driverSession.routeLayer, appComponent.routeService(), new RouteCallback(this, 10), new DispatchingCallback(this, 20));
    }

    @Override
    public void onDialogResult(String str, DialogButton dialogButton, DialogResult dialogResult) {
        super.onDialogResult(str, dialogButton, dialogResult);
        // Any button on the job-gone dialog ends the screen; jobInfo is cast to MessageThread
        // here.
        if (str.equals("jobDisposedDialog")) {
            Trackable trackable = this.jobInfo;
            if (trackable != null) {
                ((MessageThread) trackable).markDone();
            }
            close();
        }
    }

    @Override
    public void onStart(ViewContract viewContract) {
        RequestFactory requestFactory = (RequestFactory) viewContract;
        handleSuccess(requestFactory);
    }

    @Override
    public void onStop(ViewContract viewContract) {
        RequestFactory requestFactory = (RequestFactory) viewContract;
        handleFailure(requestFactory);
    }

    @Override
    public void handleSuccess(RequestFactory requestFactory) {
        loadingIndicator.setShown(false);
        this.dialogHelper.setSource((SourceListener) requestFactory);
        // Replays a dialog chosen while no view was attached; the field is then zeroed directly
        // rather than through setDialogType(0), which would dismiss the dialog just shown.
        int pendingType = this.dialogType;
        if (pendingType != 0) {
            setDialogType(pendingType);
            this.dialogType = 0;
        }
    }

    @Override
    public void handleFailure(RequestFactory requestFactory) {
        this.dialogHelper.setSource(null);
    }

    public void setDismissed(boolean z) {
        this.dialogDismissed = z;
    }

    public boolean isEnabled2() {
        return true;
    }

    public final String formatRemainingTime(Trackable trackable) {
        MessageThread messageThread = (MessageThread) trackable;
        // Returns null when there is no time or the duration equals Durations.none(), so callers
        // get no label in those cases.
        if (!messageThread.hasTime() || messageThread.getDuration() == Durations.none()) {
            return null;
        }
        long j = 0;
        if (messageThread.hasTime()) {
            TimeSyncer state = messageThread.getTimeSyncer();
            long timestamp = messageThread.getTimestamp();
            // The syncer is locked while it is checked and read; low above high means it was never
            // set, and that throws instead of producing a deadline.
            synchronized (state) {
                if (state.low > state.high) {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
                j = timestamp - state.midpoint();
            }
        }
        // Remaining milliseconds are clamped at 0 before formatting: timestamp 10000 and midpoint
        // 2000 give 8000; at now 7000 that leaves 1000 ms, and at now 9000 the -1000 becomes 0.
        long currentTimeMillis = j - System.currentTimeMillis();
        return router.getSettings().remainingTime(formatters.durationFormatter().format(currentTimeMillis >= 0 ? currentTimeMillis : 0L));
    }

    public final void setDialogType(int type) {
        this.dialogType = type;
        // A nonzero type tries the dialog now and records whether it is still waiting; zero
        // dismisses any shown job-gone dialog.
        if (type != 0) {
            this.awaitingDialog = !showErrorDialog();
        } else {
            dismissDialog("jobDisposedDialog");
        }
    }

    public boolean showErrorDialog() {
        if (this.dialogType != 0) {
            // Removes any status-update failure dialog and resets dialog state before the job-gone
            // dialog goes up.
            dismissDialog("orderStatusUpdateFailedDialog");
            resetDialogState();
            Settings2 j = router.getSettings();
            String str = null;
            String message = null;
            // EventType.ordinal(dialogType) of 1 picks the job-taken title and message; every
            // other value picks the job-disposed texts.
            if (EventType.ordinal(this.dialogType) != 1) {
                str = j.jobDisposedTitle();
                message = j.jobDisposedMessage();
            } else {
                str = j.jobTakenTitle();
                message = j.jobTakenMessage();
            }
            // Both variants share the "jobDisposedDialog" tag, so onDialogResult closes the screen
            // for either; the return value says whether the dialog was shown.
            return showDialog("jobDisposedDialog", str, message);
        }
        return false;
    }

    public abstract void applyFlag(boolean z);
}
