/*
 * Checks whether the device clock and timezone agree with the server and drives the screen that
 * shows the result. The constructor subscribes three consumers to session streams, and each calls
 * back into checkTimeSync or updateViewState. One button sends a sync request and shows progress,
 * and another opens the time settings. While the time is wrong, checkTimeSync restarts a retry
 * countdown and refreshes the view; once the time is right, it cancels the countdown and closes
 * the screen.
 */
package app.timesync;

import app.account.BaseScreen;

import app.cache.CacheHolder;

import app.orders.di.OrdersComponent;

import app.protobuf.schema.ChannelsResult;

import app.screens.ScreenMapper;

import app.text.TextOutput;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import app.ui.controllers.GenericViewController;

import app.ui.events.TimeCheckAction;
import app.ui.events.TimeZoneMode;

import app.ui.input.ButtonClick;
import app.ui.input.TimeSyncButton;

import app.ui.view.ViewController;

import app.util.Clock;

import profile.ActionWrapper;
import app.widgets.CountdownTimer;

import api.payment.SyncTimeRequest;

import driver.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;

public final class TimeSyncPresenter
extends BaseScreen {
    public boolean progressShown;
    public boolean timeChecked;
    public boolean timezoneCorrect;
    /**
     * Field initializers run after the super constructor, so getModel must already return a
     * DriverSession here; timezone and timeSource are read from it once and stay fixed.
     */
    public final DriverSession model = (DriverSession)this.getModel();
    public final ChannelsResult timezone = (ChannelsResult)this.model.payload;
    public final Clock timeSource = this.model.clock;
    public final CountdownTimer retryTimer = new CountdownTimer(this, platform.getHandler(), this.timeSource, 3);

    public TimeSyncPresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
        ScreenMapper mapper = new ScreenMapper(1);
        this.stateMapper = mapper;
        // Consumer kinds: 0 re-checks on offset changes, 1 handles sync responses, and 2 refreshes
        // the shown timezone; all three disposables are stored together.
        Disposable offsetSubscription = this.model.timeOffset.updates.subscribe(new TimeSyncConsumer(this, 0));
        TimeSyncConsumer responseConsumer = new TimeSyncConsumer(this, 1);
        Disposable responseSubscription = this.model.syncTimeResponses.subscribe(responseConsumer);
        TimeSyncConsumer timezoneConsumer = new TimeSyncConsumer(this, 2);
        Disposable[] disposables = {offsetSubscription, responseSubscription, this.model.timezoneUpdates.subscribe(timezoneConsumer)};
        this.subscriptions.addAll(disposables);
    }

    @Override
    public final UiState createPresenterView(UiContext context) {
        ViewController controller = new GenericViewController(context, 14);
        ActionWrapper actionWrapper = new ActionWrapper(this, 5);
        controller.setActionListener(actionWrapper);
        return controller;
    }

    @Override
    public final void handleAction(UiEvent uiEvent) {
        // Events that are not ButtonClick, or buttons that are not TimeSyncButton, throw
        // ClassCastException; ordinals other than 0 and 1 are ignored.
        int ordinal = ((TimeSyncButton)((ButtonClick)uiEvent).button).ordinal();
        if (ordinal == 0) {
            DriverSession session = this.model;
            // The request carries the current wall-clock time in milliseconds; progress is shown
            // only if sendRequest reports that it was sent.
            boolean sent = session.sendRequest(new SyncTimeRequest(Long.valueOf(System.currentTimeMillis())));
            this.progressShown = sent;
            this.updateViewState(TimeCheckAction.SHOW_PROGRESS, sent);
            return;
        }
        if (ordinal != 1) return;
        this.triggerViewAction(TimeCheckAction.OPEN_TIME_SETTINGS);
    }

    @Override
    public final void injectDependencies(OrdersComponent ordersComponent) {
    }

    public final void checkTimeSync() {
        // Deviations above three minutes (in milliseconds) count as wrong.
        long offset = Math.abs(this.model.timeOffset.getOffset());
        boolean offsetMatchesTimezone = true;
        boolean timeWrong = offset > 180000L;
        long localOffset = TextOutput.localOffset();
        ChannelsResult result = this.timezone;
        // The timezone matches when the absolute clock offset is within three minutes of the gap
        // between server time and local offset. For example, offset 3600000 with serverTime
        // 10800000 and local 7200000 gives a gap of 3600000, a deviation of 0, and so a match. A
        // missing payload or server time counts as a mismatch.
        if (result != null && result.serverTime != null) {
            long difference = Math.abs(result.serverTime.longValue() - localOffset);
            if (Math.abs(Math.abs(this.model.timeOffset.getOffset()) - difference) > 180000L) {
                offsetMatchesTimezone = false;
            }
        } else {
            offsetMatchesTimezone = false;
        }
        this.timezoneCorrect = offsetMatchesTimezone;
        CountdownTimer timer = this.retryTimer;
        // Stops any pending tick, clears the timer's fields and schedules it again, so each wrong
        // check restarts the full wait.
        if (timeWrong) {
            if (timer.running) {
                timer.handler.removeCallbacks(timer.tick);
                timer.running = false;
            }
            timer.pending = null;
            timer.state = 3;
            timer.elapsed = 0L;
            timer.schedule();
            this.updateViewState(TimeCheckAction.SHOW_INCORRECT_TYPE, this.timezoneCorrect ? TimeZoneMode.TIMEZONE : TimeZoneMode.TIME_AND_TIMEZONE);
            if (result != null) {
                Long serverTime = result.serverTime;
                if (serverTime != null) {
                    this.updateViewState(TimeCheckAction.SHOW_CORRECT_TIMEZONE, TextOutput.formatOffset(serverTime));
                }
            }
            String incorrectTimezone = this.timezoneCorrect ? TextOutput.formatOffset(TextOutput.localOffset()) : null;
            this.updateViewState(TimeCheckAction.SHOW_INCORRECT_TIMEZONE, incorrectTimezone);
            return;
        }
        // The time is within tolerance: stop the countdown and leave the screen.
        timer.cancel();
        this.close();
    }
}
