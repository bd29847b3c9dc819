/*
 * Routes events from the presenter's three subscriptions back into it, choosing the reaction by
 * kind and ignoring the emitted value.
 */
package app.timesync;

import app.text.TextOutput;

import app.ui.events.TimeCheckAction;

import io.reactivex.rxjava3.functions.Consumer;

public final class TimeSyncConsumer implements Consumer {
    public final int kind;
    public final TimeSyncPresenter owner;

    public TimeSyncConsumer(TimeSyncPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Kind 2 and any unlisted kind: shows the server timezone text, and does nothing when
            // there is no payload or no server time.
            default: {
                TimeSyncPresenter this_ = this.owner;
                Long serverTime = this_.timezone == null ? null : this_.timezone.serverTime;
                if (serverTime == null) return;
                String text = TextOutput.formatOffset(serverTime);
                this_.updateViewState(TimeCheckAction.SHOW_CORRECT_TIMEZONE, text);
                return;
            }
            // Kind 1: clears the progress flag and indicator before re-checking, so every response
            // ends the spinner.
            case 1: {
                TimeSyncPresenter this_ = this.owner;
                this_.progressShown = false;
                this_.updateViewState(TimeCheckAction.SHOW_PROGRESS, false);
                this_.checkTimeSync();
                return;
            }
            case 0: 
        }
        TimeSyncPresenter this_ = this.owner;
        this_.checkTimeSync();
    }
}
