/*
 * Drives a call screen. onEvent stores pickup and dropoff addresses, posts their resolved display
 * names into CallState receivers, and starts a countdown whose ticks ProgressUpdater writes back.
 * observeActions turns exit and route-status emissions into EXIT actions. It turns pickup and
 * dropoff emissions into CALL_PHONE events through CallActionMapper. The two address fields are
 * state shared with those mappers, so each field must be set before its receiver posts, and
 * onEvent keeps that order.
 */
package app.call;

import address.AddressResolver;

import binding.ReceiverHolder;
import binding.ReceiverState;

import cache.CacheHolder;

import callflow.CallEvent;
import callflow.CallEventType;

import common.CommonLambda;

import app.settings.AppSettings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import mapping.MappingLambda;

import navigation.NavigationAction;

import receiver.ValueReceiver;

import screen.BaseScreen;

import storage.AddressEntry;

import ui.UiContext;
import ui.UiEvent;

import codepresenter.CountdownTimer;

public final class CallPresenter extends BaseScreen {
    public final AddressResolver addressResolver;
    public String pickupAddress;
    public String dropoffAddress;
    public final AppSettings settings;

    public CallPresenter(UiContext uiContext, AppSettings appSettings, AddressResolver addressResolver) {
        super(uiContext, 1);
        this.settings = appSettings;
        // The post below relies on this.state already being a CallState whose routeStatus receiver
        // exists, as createState builds it.
        this.addressResolver = addressResolver;
        ((CallState)this.state).routeStatus.post(this.services.session().currentStatus());
    }

    @Override
    public final ReceiverState createState() {
        // Builds the state and gives every receiver field its own holder. exitTrigger and
        // routeStatus use MappingLambda variants, and the rest use CallLambda variants 0 to 3.
        CallState callState = new CallState(this);
        callState.exitTrigger = new ReceiverHolder(callState, new MappingLambda(28));
        callState.routeStatus = new ReceiverHolder(callState, new MappingLambda(29));
        callState.pickupStatus = new ReceiverHolder(callState, new CallLambda(0));
        callState.etaText = callState.filterReceiver(new CallLambda(1));
        callState.progressValue = callState.intReceiver(new CallLambda(2));
        callState.receiptStatus = new ReceiverHolder(callState, new CallLambda(3));
        return callState;
    }

    @Override
    public final void onEvent(UiEvent uiEvent) {
        CallEvent callEvent = (CallEvent)uiEvent;
        // Ordinal 0 carries a pickup address, 1 a dropoff address and 2 a countdown duration. Any
        // other ordinal returns without effect.
        switch (((CallEventType)callEvent.type).ordinal()) {
            default: {
                return;
            }
            case 0: {
                // The field is assigned before posting, so CallActionMapper reads this new address
                // when pickupStatus emits.
                this.pickupAddress = (String)callEvent.payload;
                ValueReceiver receiver = ((CallState)this.state).pickupStatus;
                String text = this.pickupAddress;
                // show the resolved name instead of the raw value when one is known
                AddressEntry entry = this.addressResolver.find(this.pickupAddress);
                // With no resolver entry, or an entry without a display name, the raw address
                // string is posted.
                if (entry != null) {
                    String name = entry.displayName();
                    if (name != null) {
                        text = name;
                    }
                }
                receiver.post(text);
                return;
            }
            case 1: {
                // This follows the same flow as pickup, but stores dropoffAddress and posts to
                // receiptStatus.
                this.dropoffAddress = (String)callEvent.payload;
                ValueReceiver receiver = ((CallState)this.state).receiptStatus;
                String text = this.dropoffAddress;
                AddressEntry entry = this.addressResolver.find(this.dropoffAddress);
                if (entry != null) {
                    String name = entry.displayName();
                    if (name != null) {
                        text = name;
                    }
                }
                receiver.post(text);
                return;
            }
            case 2: 
        }
        // The payload must be a Long, because a null would throw on unboxing. Each tick goes to
        // ProgressUpdater mode 0, which updates etaText and progressValue.
        long duration = (Long)callEvent.payload;
        new CountdownTimer(this.settings, new ProgressUpdater(this, duration, 0), duration);
    }

    @Override
    public final Observable observeActions() {
        CacheHolder cacheHolder = new CacheHolder(this, new CommonLambda(28));
        CallState callState = (CallState)this.state;
        // Emissions from both exitTrigger and routeStatus become EXIT actions.
        cacheHolder.bindAction(callState.exitTrigger, NavigationAction.EXIT);
        cacheHolder.bindAction(callState.routeStatus, NavigationAction.EXIT);
        PublishSubject publishSubject = callState.pickupStatus.subject;
        CallActionMapper pickupMapper = new CallActionMapper(this, 0);
        // getClass() throws a NullPointerException here if the subject is null, before the map is
        // built.
        publishSubject.getClass();
        // Each pickup emission becomes a CALL_PHONE event that carries pickupAddress.
        cacheHolder.merge(new ObservableMap<>(publishSubject, pickupMapper));
        publishSubject = callState.receiptStatus.subject;
        CallActionMapper dropoffMapper = new CallActionMapper(this, 1);
        publishSubject.getClass();
        // Each dropoff emission becomes a CALL_PHONE event that carries dropoffAddress.
        cacheHolder.merge(new ObservableMap<>(publishSubject, dropoffMapper));
        return cacheHolder.build();
    }
}
