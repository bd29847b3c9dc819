package androidx.emoji2.text;

import api.payment.OrderState;

import app.payments.AccountFlowFunction;

import data.OnlineSettingsSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ordertracking.OfferTracker;

/**
 * One helper for several roles, each using some of the members:
 * a screen's lifecycle helper (owner; p on start and q on stop set a);
 * an item store (c the loaded items, d the updated ones by key, b publishes every change, a says
 * both are empty; n reloads, r updates, h publishes);
 * the online toggle (a the state, e its subject, b, c and d the status, settings and restrictions;
 * g requests a state);
 * the offer switcher (e the shown session, d the clock; o hands an offer to callback, f switches).
 */
public final class r_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object owner;
    public Consumer<Object> callback;

    public r_2() {
    }

    public r_2(Object owner) {
        this.owner = owner;
    }

    public r_2(Collection items, Consumer<Object> callback) {
        this.c = new ArrayList<>(items);
        this.d = new HashMap<>();
        this.b = BehaviorSubject.createDefault(new ArrayList<>(items));
        this.callback = callback;
    }

    public void p() {
        a = true;
    }

    public void q() {
        a = false;
    }

    public void n(List items) {
        ((List) c).clear();
        if (items != null) {
            ((List) c).addAll(items);
        }
        h();
    }

    public void r(OrderState state) {
        ((Map) d).put(state.id, state);
        h();
    }

    public void h() {
        List snapshot = new ArrayList((List) c);
        snapshot.addAll(((Map) d).values());
        a = snapshot.isEmpty();
        // Only a change is published, so a listener that reloads the same items ends there.
        if (!snapshot.equals(((BehaviorSubject) b).getValue())) {
            ((Subject) b).onNext(snapshot);
        }
        if (callback != null) {
            callback.accept(snapshot);
        }
    }

    /** Requests the online state, taken into a once answered; a failure restores the other (see AccountFlowFunction). */
    public Maybe g(boolean online) {
        return ((OnlineSettingsSource) c).setOnline(online).doOnSuccess(result -> a = online)
                .flatMapMaybe(new AccountFlowFunction(3, this, online));
    }

    /** Drops the shown session, then runs the switch to the next one if there is one. */
    public void f(Runnable next) {
        e = null;
        if (next != null) {
            next.run();
        }
    }

    /** Hands the offer to the callback, which opens its session; animate is kept in a. */
    public void o(OfferTracker offer, boolean animate) {
        a = animate;
        callback.accept(offer);
    }
}
