/*
 * Runs one of many small subscriber actions chosen by kind: each case casts target to the owner it
 * expects and data to the emitted item, then updates that owner's fields, view or subjects. target
 * and kind are fixed at construction, so a wrong pairing fails with ClassCastException when the
 * first item arrives. Cases 13 and 20 share the same test for an active driver state, built from
 * the three DriverState locals at the top of accept. Several cases ignore data and act only on the
 * arrival of an item.
 */
package app.driver.rx;

import activity.ActivityTracker;

import adapters.ListPresenter;
import app.driver.status.RideStatusHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import app.driver.booking.SubscriptionPresenter;

import chat.ChatPresenter;

import app.util.Clock;

import app.contact.form.ContactFormPresenter;
import app.contact.form.ContactFormView;

import data.AppState;
import data.KeepScreenOn;

import app.ui.events.OnboardingAction;
import events.PayoutAction;
import events.ProfileAction;
import app.ui.events.SubscriptionAction;
import events.SubscriptionInfo;
import app.ui.events.SubscriptionsAction;

import form.ContactFieldAction;
import form.SaveAction;

import history.HistoryPresenter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import j$.util.Map$_EL;
import j$.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import launch.IntentLauncher;
import launch.ScreenStateBinder;

import location.LocationClient;

import logging.Logger;

import model.EntryUpdate;

import mvp.Presenter;

import offer.OfferSession;

import app.driver.booking.InstantOfferPresenter;
import offers.MapPresenter;
import offers.RideMapPresenter;

import pages.PagePresenter;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Location;

import presenter.BasePresenter;

import profile.ContactEditPresenter;
import profile.EditPresenter;
import profile.FeaturePresenter;
import profile.PayoutPresenter;

import ordertracking.OfferTracker;
import rides.SubscriptionList;

import app.map.route.RouteOverlayController;
import routes.RouteLayer;

import routing.RouteResult;

import rxutil.Signal;

import schema.DriverProfile;
import app.protobuf.schema.DriverState;
import schema.FeatureFlag;
import schema.MessageBatch;
import schema.MessageEntry;
import schema.PayoutReviewStatus;

import screen.KeepScreenOnController;

import selection.LocationTrigger;
import selection.SelectionState;

import sorting.KeyComparator;

import naming.ChannelState;

import status.StatusPresenter;

import timer.CountdownPresenter;

import transitions.OfferSwitch;

import ui.SlideDirection;

import util.Checks;

import wallettopup.MessageTracker;

public final class ActionConsumer implements Consumer {
    /**
     * Object the selected case acts on; its required type depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch in accept: 0 to 28 pick a specific case and any other value runs the
     * feature-flag default.
     */
    public final int kind;
    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        // Stores target and kind without checks, so a mismatch only shows up inside accept.
        this.target = target;
    }
    @Override
    public final void accept(Object data) {
        // Online, busy and busy-available-for-job count as active in cases 13 and 20; any other
        // state counts as inactive.
        DriverState availableForJob = DriverState.BUSY_AVAILABLE_FOR_JOB;
        DriverState busy = DriverState.BUSY;
        DriverState online = DriverState.ONLINE;
        Object target = this.target;
        // Each case returns right after its work; no case falls through into the next.
        switch (kind) {
            case 0: {
                RecentEntryStore store = (RecentEntryStore) target;
                Throwable error = (Throwable) data;
                // Wrapping keeps the original error as the cause while adding context to the
                // report.
                RuntimeException wrapped = new RuntimeException("Error on DoH request.", error);
                store.log.report(wrapped);
                return;
            }
            case 1: {
                ChatPresenter presenter = (ChatPresenter) target;
                // The emitted value is ignored; any item just clears the sending flag.
                presenter.sending = false;
                return;
            }
            case 2: {
                // Data is ignored; the arrival of any item clears the error shown on the dniInput
                // field.
                Presenter presenter = (ContactFormPresenter) target;
                ((ContactFormView) presenter.view).dniInput.setError(null);
                return;
            }
            case 3: {
                MessageTracker tracker = (MessageTracker) target;
                MessageBatch batch = (MessageBatch) data;
                // A batch without entries leaves the map untouched. Otherwise the stored value
                // only grows: with 100 stored and entries at 90, 150 and 120, the loop ends at 150
                // and that is written back; a channel with no stored value starts from 0.
                if (batch.entries != null) {
                    Channel channel = batch.channel;
                    HashMap latest = tracker.latestByChannel;
                    // Remember the newest entry timestamp seen per channel.
                    long latestTimestamp = (Long) Map$_EL.getOrDefault(latest, channel, 0L);
                    for (MessageEntry entry : (List<MessageEntry>) Checks.toList(batch.entries)) {
                        if (entry.timestamp > latestTimestamp) {
                            latestTimestamp = entry.timestamp;
                        }
                    }
                    latest.put(channel, latestTimestamp);
                }
                return;
            }
            case 4: {
                ActivityTracker tracker = (ActivityTracker) target;
                Optional optional = (Optional) data;
                // An empty Optional sets currentActivity to null.
                tracker.currentActivity = (Activity) optional.orElse(null);
                return;
            }
            case 5: {
                LocationClient client = (LocationClient) target;
                Throwable error = (Throwable) data;
                // The error is logged through the client's logger and not rethrown.
                client.logger.error("FusedLocationProviderClient connectionPossibleCRx exception.", error);
                return;
            }
            case 6:
                ((ChannelState) target).lastPlace = (GeoPlace) data;
                return;
            case 7: {
                ListPresenter presenter = (ListPresenter) target;
                List list = (List) data;
                // Sorting happens in place on the emitted list, in the reverse of
                // KeyComparator(14)'s order; a null list skips the sort but is still handed to
                // setItems.
                if (list != null) {
                    Collections.sort(list, Collections.reverseOrder(new KeyComparator(14)));
                }
                presenter.setItems(list);
                return;
            }
            case 8: {
                BasePresenter presenter = (EditPresenter) target;
                // Data is ignored; each item disables saving.
                presenter.emit(SaveAction.ENABLE_SAVE, Boolean.FALSE);
                return;
            }
            case 9: {
                PayoutPresenter presenter = (PayoutPresenter) target;
                // Data is ignored; the status is read from the presenter's current AppState
                // profile, kept on the presenter and then posted.
                PayoutReviewStatus status = presenter.payoutReviewStatus =
                        ((DriverProfile) ((AppState) presenter.getState()).driverProfile).payoutReviewStatus;
                presenter.postState(PayoutAction.SET_PAYOUT_REVIEW_STATUS, status);
                return;
            }
            case 10: {
                BasePresenter presenter = (app.account.OrderDetailsPresenter) target;
                DriverProfile profile = (DriverProfile) data;
                // Onboarding mode is the inverse of onboardingComplete: a finished profile emits
                // false.
                presenter.emit(OnboardingAction.SET_ONBOARDING_MODE, !profile.onboardingComplete);
                return;
            }
            case 11: {
                ContactEditPresenter presenter = (ContactEditPresenter) target;
                Boolean allowed = (Boolean) data;
                // Editing is allowed if either the emitted flag or the presenter's own flag is
                // true; email and phone are enabled only when editing is allowed and their own
                // flag is set. For example allowed false, editable true, emailEditable false gives
                // ENABLE_EDIT true and email disabled. A null Boolean would fail on unboxing.
                boolean editable = allowed || presenter.editable;
                presenter.setState(ProfileAction.ENABLE_EDIT, editable);
                presenter.emit(ContactFieldAction.SET_EMAIL_ENABLED, editable && presenter.emailEditable);
                presenter.emit(ContactFieldAction.SET_PHONE_ENABLED, editable && presenter.phoneEditable);
                return;
            }
            case 12: {
                RouteOverlayController controller = (RouteOverlayController) target;
                Location received = (Location) data;
                Location location = null;
                // A null location clears routeData; otherwise the result of copy() on the emitted
                // one is kept, and in either case the radius update runs before the bounds update.
                if (received != null) {
                    location = received.copy();
                }
                controller.routeData = location;
                controller.updateWorkingRadius();
                controller.updateBounds(true, true);
                return;
            }
            case 13: {
                StatusPresenter presenter = (StatusPresenter) target;
                DriverState state = (DriverState) data;
                // Only a change of state updates the flags and re-renders; repeating the same
                // state does nothing.
                if (state != presenter.state) {
                    presenter.state = state;
                    presenter.active = state == online || state == busy || state == availableForJob;
                    presenter.render(false);
                }
                return;
            }
            case 14: {
                LocationSignal signal = (LocationTrigger) target;
                // Data is ignored; each item pushes Signal.INSTANCE to the location subject.
                signal.locationSubject.onNext(Signal.INSTANCE);
                return;
            }
            case 15: {
                SelectionState selection = (SelectionState) target;
                // The selection and its detail are both reset to empty.
                selection.state.onNext(Optional.empty());
                selection.detailState.onNext(Optional.empty());
                return;
            }
            case 16:
                ((BehaviorSubject) target).onNext((DriverState) data);
                return;
            case 17: {
                androidx.emoji2.text.r_2 loader = (androidx.emoji2.text.r_2) target;
                Observer subject = (Subject) loader.e;
                loader.a = false;
                subject.onNext(Boolean.FALSE);
                return;
            }
            case 18: {
                RideStatusHolder presenter = (RideStatusHolder) target;
                Throwable error = (Throwable) data;
                ((Logger) presenter.logger).error("Error on request stripe connect url.", error);
                return;
            }
            case 19: {
                IntentLauncher launcher = (IntentLauncher) target;
                ((Context) launcher.context).startActivity((Intent) launcher.intent);
                return;
            }
            case 20: {
                ScreenStateBinder binder = (ScreenStateBinder) target;
                DriverState state = (DriverState) data;
                KeepScreenOn keepScreenOn = (KeepScreenOn) binder.keepScreenOn;
                // keepOn is stored on the controller even with no activity attached; the window
                // flag is only changed when an activity is present.
                boolean keepOn = state == online || state == busy || state == availableForJob;
                KeepScreenOnController controller = (KeepScreenOnController) keepScreenOn;
                controller.keepOn = keepOn;
                Activity activity = controller.activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    // 128 is FLAG_KEEP_SCREEN_ON.
                    if (keepOn) {
                        window.addFlags(128);
                    } else {
                        window.clearFlags(128);
                    }
                }
                return;
            }
            case 21: {
                androidx.emoji2.text.r_2 switcher = (androidx.emoji2.text.r_2) target;
                Optional optional = (Optional) data;
                OfferTracker offer = (OfferTracker) optional.orElse(null);
                if (offer == null) {
                    OfferSession session = (OfferSession) switcher.e;
                    if (session != null && !((InstantOfferPresenter) session.presenter).isShowing()) {
                        switcher.f(null);
                    }
                } else {
                    OfferSession session = (OfferSession) switcher.e;
                    if (session == null) {
                        switcher.o(offer, false);
                    } else {
                        OfferTracker current = (OfferTracker) session.offer;
                        // Switch to a different ride only when the current offer can no longer be accepted.
                        if (!Objects.equals(current.getRideKey(), offer.getRideKey())
                                && !current.isAcceptable(((Clock) switcher.d).now())) {
                            ((InstantOfferPresenter) ((OfferSession) switcher.e).presenter).transition = SlideDirection.LEFT_TO_RIGHT;
                            switcher.f(new OfferSwitch(0, switcher, offer));
                        }
                    }
                }
                return;
            }
            case 22: {
                com.bumptech.glide.h_2 loader = (com.bumptech.glide.h_2) target;
                Throwable error = (Throwable) data;
                ((Logger) loader.d).report(error);
                loader.o();
                return;
            }
            case 23: {
                MapPresenter presenter = (RideMapPresenter) target;
                RouteResult result = (RouteResult) data;
                // The points replace the layer's current route rather than adding a new one.
                ArrayList points = result.points();
                RouteLayer layer = presenter.routeLayer;
                layer.replace(layer.currentRoute, points);
                return;
            }
            case 24: {
                BasePresenter presenter = (app.account.OrderDetailsPresenter) target;
                SubscriptionList subscriptions = (SubscriptionList) data;
                // The subscription list is passed on unchanged as the action's value.
                presenter.emit(SubscriptionsAction.SET_SUBSCRIPTIONS, subscriptions);
                return;
            }
            case 25: {
                BasePresenter presenter = (SubscriptionPresenter) target;
                SubscriptionInfo info = (SubscriptionInfo) data;
                presenter.emit(SubscriptionAction.SHOW_SUBSCRIPTION_INFO, info);
                return;
            }
            case 26: {
                CountdownPresenter presenter = (CountdownPresenter) target;
                // The emitted value becomes the new deadline before refresh runs; a null value
                // would fail on unboxing.
                presenter.deadline = (Long) data;
                presenter.refresh();
                return;
            }
            case 27: {
                BasePresenter presenter = (SubscriptionPresenter) target;
                Boolean ready = (Boolean) data;
                // Refresh runs only for a true value while the presenter has not started; false,
                // or an already started presenter, leaves it alone.
                if (ready && !presenter.started) {
                    presenter.refresh();
                }
                return;
            }
            case 28: {
                PagePresenter presenter = (HistoryPresenter) target;
                EntryUpdate update = (EntryUpdate) data;
                int mode = HistoryPresenter.DEFAULT_MODE;
                presenter.show(update);
                return;
            }
            default: {
                FeaturePresenter presenter = (FeaturePresenter) target;
                FeatureFlag flag = (FeatureFlag) data;
                // A null flag counts as disabled. update runs only on a change: a stored true
                // followed by a null flag stores false and calls update once.
                boolean enabled = flag != null && flag.enabled;
                if (presenter.featureEnabled != enabled) {
                    presenter.featureEnabled = enabled;
                    presenter.update();
                }
                return;
            }
        }
    }
}
