/*
 * Rx Action that, when run, pushes its stored boolean to the owner's value subject and then emits
 * true on the owner's signal subject, in that order.
 */
package app.offers;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import core.EventCodec;

public final class BehaviorNotifyAction implements Action {
    /**
     * Emitted as is; SubjectNotifier's error path emits its negation to the same value subject.
     */
    public final boolean value;

    public final EventCodec owner;

    public BehaviorNotifyAction(final EventCodec owner, final boolean value) {
	this.owner = owner;
	this.value = value;
    }

    @Override
    public final void run() {
        ((BehaviorSubject) this.owner.valueSubject).onNext(this.value);
        ((Subject) this.owner.signalSubject).onNext(true);
    }
}
