/*
 * Turns each value from the preorders screen's RxJava streams into a call on its
 * PreordersViewModel, and kind picks how the value is read. PreordersViewModel.onStart subscribes
 * kinds 0 to 5 to its session, order update, offer, job list, first-totals and totals-with-mode
 * streams. actionConsumer uses kind 6, which falls to the default branch for offer acceptance
 * results. Most kinds dispatch a PreorderAction to the view, while kinds 2 and 4 push into the
 * view model's subjects instead.
 */
package app.orderlist;

import driver.session.DriverSession;
import app.model.EventCodec;
import channels.ChannelsLoad;
import app.protobuf.schema.StatusResult;
import app.status.DriverSettings;
import app.protobuf.schema.OrderStatus;
import ordertracking.OrderTracker;
import ordertracking.TrackingType;
import util.pair.Pair2;
import util.pair.Triple;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.ui.events.ListWithLabel;
import app.ui.events.PreorderAction;

public final class EventConsumer implements Consumer {
    public final int kind;
    public final PreordersViewModel owner;

    public EventConsumer(PreordersViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        PreordersViewModel viewModel = this.owner;
        switch (this.kind) {
            case 0: {
                // The emitted value is ignored, and the flag is read from the session's current
                // settings on every session change.
                DriverSettings settings = (DriverSettings) ((DriverSession) viewModel.session()).settings;
                viewModel.dispatchWithData(PreorderAction.ENABLE_PREORDERS_WHEN_OFFLINE, settings.preordersWhenOffline);
                return;
            }
            case 1: {
                OrderTracker order = (OrderTracker) o;
                // futureNotified makes this fire once per OrderTracker object, so later updates of
                // an order that is already assigned do not notify again.
                if (order.getStatus() == OrderStatus.ASSIGNED && !order.futureNotified) {
                    String title = viewModel.localization.strings().preorderTitle((String) viewModel.environment.config.zoneId.get());
                    String details = viewModel.analytics.buildResult(order.getPickup()).text();
                    String description = order.getDescription();
                    Long scheduledTime = order.getScheduledTime();
                    // Stored on the view model so the add-to-calendar action can share this order
                    // later; a newer assigned order replaces it.
                    viewModel.pendingOrder = new EventCodec(title, details, description, scheduledTime);
                    viewModel.dispatch(PreorderAction.NOTIFY_FUTURE_ORDER_CREATED);
                    order.futureNotified = true;
                    return;
                }
                return;
            }
            case 2: {
                // A BehaviorSubject passes even an identical value on, so this re-fires the
                // combineLatest in onStart and reloads the job list through its switchMap.
                viewModel.stateSubject.onNext(ChannelsLoad.INSTANCE);
                return;
            }
            case 3: {
                viewModel.dispatchWithData(PreorderAction.SHOW_JOBS, (Collection) o);
                return;
            }
            case 4: {
                Pair2 counts = (Pair2) o;
                // Picks the first mode: OFFER only when the first count is 0 and the second is
                // positive. For example, (0, 3) gives OFFER, while (2, 3) and (0, 0) give ORDER.
                viewModel.modeSubject.onNext(((Number) counts.first).intValue() == 0 && ((Number) counts.second).intValue() > 0 ? TrackingType.OFFER : TrackingType.ORDER);
                return;
            }
            case 5: {
                Triple filter = (Triple) o;
                Integer orderCount = (Integer) filter.first;
                Integer offerCount = (Integer) filter.second;
                TrackingType mode = (TrackingType) filter.third;
                // ORDER always comes first and OFFER second, each with its count.
                List counts = Arrays.asList(new Pair2[]{new Pair2(TrackingType.ORDER, orderCount), new Pair2(TrackingType.OFFER, offerCount)});
                viewModel.dispatchWithData(PreorderAction.SET_FILTER, new ListWithLabel(counts, mode));
                return;
            }
            default: {
                StatusResult holder = (StatusResult) o;
                // Ordinals 1 to 3 each map to one notice, and ordinal 0 and every other code are
                // dropped.
                switch (holder.code.ordinal()) {
                    case 1: {
                        viewModel.dispatch(PreorderAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
                        return;
                    }
                    case 2: {
                        viewModel.dispatch(PreorderAction.REQUEST_ADD_CREDIT);
                        return;
                    }
                    case 3: {
                        viewModel.dispatch(PreorderAction.NOTIFY_SWITCHING_SUBSCRIPTION);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }
    }
}
