/*
 * Runs one of thirty callbacks on a single untyped target object, chosen by switchId. Cases 0 to
 * 28 each cast the target to a specific type, and any other value falls to the default branch. The
 * target must have the type its branch expects, or run() throws ClassCastException. Most branches
 * end some operation: they clear a flag or a stored subscription, hide a progress indicator,
 * release a connection or resource, or commit navigation. Where a branch does several steps, their
 * order decides what the later calls see.
 */
package app.driver.rx;

import analytics.Analytics;
import analytics.TripEventParams;
import app.account.ApprovalScreen;
import app.account.EditableScreen;
import app.account.ProfileScreen;
import app.account.WorkingRadiusPresenter;
import app.core.TransitionDirection;
import app.driver.booking.BookingPresenter;
import app.form.FormPresenter;
import app.offers.OfferCardView;
import app.orderlist.PreordersViewModel;
import app.orders2.TransactionsPresenter;
import app.pager.PagerState;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;
import app.rx.actions.DriverMainPresenter;
import app.sendmoney.ContactSearchPresenter;
import app.sendmoney.SendMoneyPresenter;
import app.trips.data.TripStateHandler;
import app.trips.data.TripSyncSubscriber;
import app.ui.events.DriverAction;
import app.ui.events.PaymentAction;
import app.ui.events.PayoutReviewAction;
import app.ui.events.PreorderAction;
import app.ui.events.ProfileAction;
import app.ui.events.RecipientSearchAction;
import app.ui.events.TransactionsAction;
import cache.CacheHolder;
import channels.ChannelPool;
import channels.ChannelSubscription;
import codec.EventCodec;
import dispatch.ChannelClient;
import driver.session.DriverSession;
import driver.session.StatusChangeRequest;
import forms.EditAction;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.Subject;
import loader.PageLoader;
import logging.Logger;
import navigation.NavigationState;
import navigation.ScreenSwitcher;
import tracking.RequestTracker;
import validation.FormValidator;

import java.net.HttpURLConnection;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

/**
 * Runs one of several completion callbacks, selected by {@code switchId}.
 */
public final class DeferredAction implements Action {
    /**
     * The value is fixed at construction, so one instance always performs the same callback.
     * Values outside 0 to 28 reach the default branch, which treats the target as a ProfileScreen.
     */
    public final int switchId;
    public final Object target;

    public DeferredAction(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final void run() {
        // This local is only used by cases 17 and 18.
        final TransitionDirection LEFT_TO_RIGHT = TransitionDirection.LEFT_TO_RIGHT;

        switch (switchId) {
            // Sets ready on the presenter again. StaleLocationFilter type 0 needs ready to let a
            // location through on elapsed time alone. GeocodingResultConsumer clears ready each
            // time it publishes a geocoded place.
            case 0: {
                ((LocationTrackingPresenter) target).ready = true;
                return;
            }
            // Disconnecting closes the underlying connection for this request.
            case 1: {
                ((HttpURLConnection) target).disconnect();
                return;
            }
            case 2: {
                PageLoader loader = (PageLoader) target;
                // The flag is set before refresh() so that it already holds when refresh runs.
                loader.completed = true;
                loader.refresh();
                return;
            }
            case 3: {
                // Tears down in three steps: the pool's registry releases the handle, the pool's
                // active collection drops the subscription's key, and the handle is closed last.
                ChannelSubscription subscription = (ChannelSubscription) target;
                ChannelPool pool = subscription.pool;
                pool.registry.release(subscription.handle);
                pool.active.remove(subscription.key);
                subscription.handle.close();
                return;
            }
            case 4: {
                Deque queue = (Deque) target;
                // The deque is cleared in place, so every holder of the same deque sees it empty.
                queue.clear();
                return;
            }
            case 5: {
                final String tripId = (String) target;
                // The target is the trip id string. The event carries that id together with the
                // fixed value 3.
                Analytics.logEvent("Trip_AppReviewRequest", new TripEventParams(tripId, 3));
                return;
            }
            case 6: {
                // Stamps the finish time from the session clock and removes the request from the
                // tracker's pending list. List.remove matches by equals and removes the first
                // match only. It then warns if finishedAt minus startedAt exceeds 10000 clock
                // units. For example, startedAt 1000 and finishedAt 12500 give a delay of 11500
                // and a warning, while a delay of exactly 10000 is not logged.
                StatusChangeRequest request = (StatusChangeRequest) target;
                RequestTracker requestTracker = request.tracker;
                request.finishedAt = ((DriverSession)requestTracker.session).clock.now();
                List inFlightRequests = (List)requestTracker.pending;
                inFlightRequests.remove(request);
                long delay = request.finishedAt - request.startedAt;
                if (delay > 10000L) {
                    DriverSession session = (DriverSession)requestTracker.session;
                    ChannelsDataSource state = (ChannelsDataSource)session.driver;
                    Logger logger = (Logger)requestTracker.logger;
                    // The warning puts the request's string form first, then driver id, driver
                    // name, company id and company name, each on its own line.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Very big response time for changing order status:");
                    sb.append('\n');
                    sb.append(request);
                    sb.append('\n');
                    sb.append("driverId = ");
                    sb.append(state.driverId);
                    sb.append('\n');
                    sb.append("driverFullName = ");
                    sb.append(state.fullName);
                    sb.append('\n');
                    sb.append("companyId = ");
                    sb.append(session.companyId);
                    sb.append('\n');
                    sb.append("companyName = ");
                    sb.append(((ChannelsResult)session.company).name);
                    logger.warn(sb.toString());
                }
                return;
            }
            case 7: {
                ((CacheHolder) target).current = null;
                return;
            }
            // Cases 8 and 9 both dispose everything the trip sync subscriber holds.
            case 8: {
                ((TripSyncSubscriber) target).disposeAll();
                return;
            }
            case 9: {
                ((TripSyncSubscriber) target).disposeAll();
                return;
            }
            // The trip state handler disposes all its subscriptions.
            case 10: {
                ((TripStateHandler) target).disposeAll();
                return;
            }
            case 11: {
                // Save is enabled before validation runs. Only a passing validate(false) sets the
                // right-to-left flag and invalidates the screen, so a failed validation leaves the
                // layout untouched.
                final EditableScreen screen = (EditableScreen) target;
                screen.updateState(EditAction.ENABLE_SAVE, Boolean.TRUE);
                FormValidator renderer = (FormValidator) screen.model;
                if (renderer.validate(false)) {
                    screen.rightToLeft = true;
                    screen.invalidate();
                }
                return;
            }
            case 12: {
                // Progress is hidden whatever the outcome. Edit mode is left only when
                // validate(false) passes.
                ApprovalScreen view = (ApprovalScreen) target;
                view.sendEvent(PayoutReviewAction.SHOW_PROGRESS, Boolean.FALSE);
                FormValidator renderer = (FormValidator) view.model;
                if (renderer.validate(false)) {
                    view.setEditMode(false);
                }
                return;
            }
            case 13: {
                ProfileScreen screen = (ProfileScreen) target;
                // The stored subscription is dropped before progress is hidden.
                screen.subscription = null;
                screen.updateState(ProfileAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 14: {
                ((WorkingRadiusPresenter) target).invalidate();
                return;
            }
            // The progress subject receives false, which ends the progress state for its
            // observers. The field is cast to Subject so that onNext can be called.
            case 15: {
                ((Subject) ((EventCodec) target).progressSubject).onNext(Boolean.FALSE);
                return;
            }
            case 16: {
                ((Subject) ((ChannelClient) target).progressSubject).onNext(Boolean.FALSE);
                return;
            }
            // The direction is set before commit() so the committed transition uses it. Case 18
            // does the same.
            case 17: {
                final ScreenSwitcher switcher = (ScreenSwitcher) target;
                ((NavigationState) switcher.state).direction = LEFT_TO_RIGHT;
                switcher.navigator().commit();
                return;
            }
            case 18: {
                final ScreenSwitcher switcher = (ScreenSwitcher) target;
                ((NavigationState) switcher.state).direction = LEFT_TO_RIGHT;
                switcher.navigator().commit();
                return;
            }
            case 19: {
                ((androidx.emoji2.text.r_2) target).e = null;
                return;
            }
            // Passes false, autoboxed, as the progress value.
            case 20: {
                ((ContactSearchPresenter) target).updateState(RecipientSearchAction.SHOW_PROGRESS, false);
                return;
            }
            case 21: {
                final SendMoneyPresenter presenter = (SendMoneyPresenter) target;
                // sending is cleared before updateSendEnabled() runs, so the recomputed send state
                // no longer sees a send in flight. Progress is hidden afterwards.
                presenter.sending = false;
                presenter.updateSendEnabled();
                presenter.updateState(PaymentAction.SHOW_PROGRESS, false);
                return;
            }
            // This target is a java.util.function.Consumer, not the RxJava one, and it receives
            // false.
            case 22: {
                ((Consumer) target).accept(Boolean.FALSE);
                return;
            }
            case 23: {
                BookingPresenter booking = (BookingPresenter) target;
                // Loading is switched off and the pending request reference is dropped.
                booking.setLoading(false);
                booking.pendingRequest = null;
                return;
            }
            case 24: {
                DriverMainPresenter view = (DriverMainPresenter) target;
                // The go-online subscription is cleared first, then the online toggle is
                // re-enabled, then progress is hidden.
                view.setGoOnlineSubscription(null);
                view.updateState(DriverAction.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.TRUE);
                view.updateState(DriverAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 25: {
                FormPresenter form = (FormPresenter) target;
                // The refresh request is recorded before invalidate(), so it is already visible
                // when the form redraws.
                form.refreshRequested = true;
                form.invalidate();
                return;
            }
            case 26: {
                ((PagerState) target).mode = 1;
                return;
            }
            // Hides progress on the preorder list.
            case 27: {
                ((PreordersViewModel) target).updateState(PreorderAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 28: {
                final TransactionsPresenter presenter = (TransactionsPresenter) target;
                // Progress is hidden and then the stored subscription reference is cleared.
                presenter.updateState(TransactionsAction.SHOW_PROGRESS, Boolean.FALSE);
                presenter.subscription = null;
                return;
            }
            // Reached by any switchId not listed above. The target must be a ProfileScreen, the
            // same type as case 13, and its item list is rebuilt.
            default: {
                ((ProfileScreen) target).updateItemList();
                return;
            }
        }
    }
}
