/*
 * Rx Consumer with two roles chosen by index. Index 0 runs on subscription and emits true on the
 * holder's subject. Other indices take a TimerEvent and store on the holder the time left until
 * its timestamp, measured with the holder's clock.
 */
package app.offers;

import app.protobuf.schema.TimerEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import app.util.Clock;

import timer.TimerHolder;

public final class TimerStartConsumer implements Consumer {
    public final int index;

    public final TimerHolder owner;

    public TimerStartConsumer(final TimerHolder owner, final int n) {
	this.index = n;
	this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
	switch(index) {
	case 0: onSubscribed(owner, (Disposable)o); return;
	default: updateRemaining(owner, (TimerEvent)o); return;
	}
    }

    static final void onSubscribed(final TimerHolder timerHolder, final Disposable disposable) {
        ((Subject) timerHolder.subject).onNext(true);
    }

    // time left until the event's timestamp
    static final void updateRemaining(final TimerHolder timerHolder, final TimerEvent timerEvent) {
        // The result can be negative once the timestamp has passed, and TimerSwitchFunction clamps
        // that to zero; for example, timestamp 10000 and now 7000 store 3000.
        timerHolder.remaining = timerEvent.timestamp - ((Clock) timerHolder.clock).now();
    }
}
