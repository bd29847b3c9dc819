package com.bumptech.glide;

import api.payment.Money;
import app.base.Dialogs;
import app.driver.ontheway.DriverOnTheWayController;
import app.payments.ConfigClient;
import app.payments.PaymentService;
import app.protobuf.schema.OrderStatus;
import orders.CancellationReason;
import app.theme.SwitchFunction;

import cache.CacheHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import dialogs.ButtonKind;
import dialogs.ButtonModel;
import dialogs.DialogKind;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * Several holders in one class; the constructor used tells them apart.
 * <ul>
 * <li>The payment request builder: b session state, c network, d fallback policy, e to j the config
 * clients of the payment providers (settings, preferences, lookup, cache, error, scheduler).
 * <li>The credit interactor: b sessions, c use cases, d clock, e to j the repository use cases.
 * <li>The cancellation dialog of an order: a controller, c the order, d texts, f title, g message,
 * e the dialogs, b the confirm button once shown, j the dialog state (first the tag, second the
 * order status it was built for, third the reason of each reason button).
 * </ul>
 * Others read b as a chat repository and d as a logger.
 */
public final class h_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;

    public h_2(Object state, PaymentService network, Object policy, ConfigClient settings,
            ConfigClient preferences, ConfigClient lookup, ConfigClient cache, ConfigClient error,
            ConfigClient scheduler) {
        this.b = state;
        this.c = network;
        this.d = policy;
        this.e = settings;
        this.f = preferences;
        this.g = lookup;
        this.h = cache;
        this.i = error;
        this.j = scheduler;
    }

    public h_2(Object sessions, Object useCases, Object clock, Object balance, Object office,
            Object tariff, Object credit, Object payment, Object loyalty) {
        this.b = sessions;
        this.c = useCases;
        this.d = clock;
        this.e = balance;
        this.f = office;
        this.g = tariff;
        this.h = credit;
        this.i = payment;
        this.j = loyalty;
    }

    public h_2(DriverOnTheWayController controller, Supplier order, Object texts, String title, String message) {
        this.a = controller;
        this.c = order;
        this.d = texts;
        this.f = title;
        this.g = message;
        Dialogs dialogs = new Dialogs();
        this.e = dialogs;
        this.j = new CacheHolder(null, null, new LinkedHashMap());
        dialogs.dialog = j;
    }

    /**
     * Shows the cancellation dialog, tagged tag, for an order in status; the reason buttons are
     * filed with their reasons in the state's map as they are added.
     */
    public final void p(OrderStatus status, String tag) {
        CacheHolder state = new CacheHolder(tag, status, new LinkedHashMap());
        this.j = state;
        ((Dialogs) e).dialog = state;
        DriverOnTheWayController controller = (DriverOnTheWayController) a;
        List<ButtonModel> buttons = new ArrayList<>();
        for (CancellationReason reason : CancellationReason.values()) {
            ButtonModel button = new ButtonModel(controller.serviceState.strings().cancelReasonTitle(reason), ButtonKind.SECONDARY);
            ((Map) state.third).put(button, reason);
            buttons.add(button);
        }
        controller.showAlertDialog(tag, DialogKind.ALERT, (String) f, (String) g, buttons, controller.cancelButton);
    }

    /**
     * Whether a failed cancellation goes on to the driver-fee confirmation: only when it has a fee
     * and the dialog was shown for the order's current status.
     */
    public final boolean n(OrderStatus status, boolean hasFee) {
        return hasFee && status != null && status == ((CacheHolder) j).second;
    }

    /** After a failed load (reported to d): disposes the load held in a, so the next one starts afresh. */
    public final void o() {
        if (a instanceof Disposable) {
            ((Disposable) a).dispose();
        }
        a = null;
    }

    /**
     * The fee of a top-up of amount paid with card (details may be of either top-up screen): the
     * sum of what each value of the card source's fee adds to amount; empty without a card or fee.
     */
    public final Observable i(Money amount, cards.CardInfo card, Object details) {
        if (amount == null || card == null || card.source.fee == null) {
            return Observable.just(Optional.empty());
        }
        long sum = 0L;
        for (Object fee : (List) new SwitchFunction(amount, 23).apply(card.source.fee)) {
            sum += ((app.protobuf.schema.TripCharge) fee).price.amount;
        }
        return Observable.just(Optional.of(new Money(sum, amount.currency)));
    }
}
