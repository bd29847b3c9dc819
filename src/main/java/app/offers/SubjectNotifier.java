/*
 * Rx error Consumer that, on receiving a Throwable, publishes the negation of the flag it was
 * built with. Index 0 writes the negated flag into the r_2 holder and emits it through that
 * holder's subject. Other indices emit the negated flag on the EventCodec's value subject.
 */
package app.offers;

import androidx.emoji2.text.r_2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import core.EventCodec;

public final class SubjectNotifier implements Consumer {
    public final boolean flag;

    public final int index;

    public final Object target;

    public SubjectNotifier(final int n, final Object target, final boolean flag) {
	this.index = n;
	this.target = target;
	this.flag = flag;
    }

    // on error, emits the negated flag
    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0:
                revertFlag((r_2) this.target, this.flag, (Throwable) o);
                return;
            default:
                revertValue((EventCodec) this.target, this.flag, (Throwable) o);
                return;
        }
    }

    /**
     * The throwable does not affect the outcome; for example, a stored flag of true always emits
     * false.
     */
    static final void revertValue(final EventCodec eventCodec, final boolean b, final Throwable t) {
        ((BehaviorSubject) eventCodec.valueSubject).onNext(!b);
    }

    /**
     * The assignment runs before onNext, so a subscriber that reads the holder's field during
     * emission sees the reverted value.
     */
    static final void revertFlag(final r_2 flagHolder, final boolean b, final Throwable t) {
        ((Subject) flagHolder.e).onNext(flagHolder.a = !b);
    }
}
