/*
 * Turns each incoming event into a deferred reactive operation on a trip context that must be a
 * TripEventBus. The kind fixed at construction picks the conversion. Kinds 0 to 2 wrap an
 * ActionRunnable in a Completable, and kind 3 defers a MaybeSupplier into a Maybe. Any other kind
 * runs two deferred actions in turn: one on the bus's syncHandler, then one on its stateHandler.
 * The bus is not touched when apply returns; the work runs only when the returned source is
 * subscribed.
 */
package app.orders3;

import app.actions.ActionRunnable;
import channels.ChannelsLoad;
import app.deferred.MaybeSupplier;
import app.driver.rx.DeferredAction;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.TripEndedMessage;
import app.protobuf.schema.TripResultMessage;
import app.repository.TripContext;
import app.trips.data.TripEventBus;
import app.trips.data.TripStateHandler;
import app.trips.data.TripSyncSubscriber;
import app.util.Balance;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;

public final class ActionMapper implements Function {
    /**
     * Set once per instance and shared by every call to apply; any value other than 0 to 3 takes
     * the default branch.
     */
    public final int kind;
    public final TripContext target;

    public ActionMapper(TripContext target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        TripContext trip = this.target;

        // Each branch casts both the argument and the target, so a mismatched type throws
        // ClassCastException inside apply rather than at subscription.
        switch (this.kind) {
            case 0: {
                OrderEnvelope started = (OrderEnvelope) o;
                TripEventBus bus = (TripEventBus) trip;
                // Calling getClass throws NullPointerException at once if the target is null,
                // before any operator is built.
                bus.getClass();
                ActionRunnable runnable = new ActionRunnable(6, bus, started);
                // CompletableFromAction runs the action once per subscription and then completes,
                // so subscribing twice repeats the work.
                return new CompletableFromAction(runnable);
            }
            case 1: {
                TripEndedMessage ended = (TripEndedMessage) o;
                TripEventBus bus = (TripEventBus) trip;
                bus.getClass();
                ActionRunnable runnable = new ActionRunnable(5, bus, ended);
                return new CompletableFromAction(runnable);
            }
            case 2: {
                Balance balance = (Balance) o;
                TripEventBus bus = (TripEventBus) trip;
                bus.getClass();
                ActionRunnable runnable = new ActionRunnable(7, bus, balance);
                return new CompletableFromAction(runnable);
            }
            case 3: {
                TripResultMessage result = (TripResultMessage) o;
                TripEventBus bus = (TripEventBus) trip;
                bus.getClass();
                MaybeSupplier maybeFromAction = new MaybeSupplier(14, bus, result);
                // MaybeDefer calls the supplier on each subscription to get the Maybe it then
                // mirrors.
                return new MaybeDefer<>(maybeFromAction);
            }
            default: {
                ChannelsLoad channelsLoad = (ChannelsLoad) o;
                TripEventBus bus = (TripEventBus) trip;
                TripSyncSubscriber syncHandler = bus.syncHandler;
                syncHandler.getClass();
                DeferredAction syncAction = new DeferredAction(syncHandler, 9);
                CompletableFromAction syncOp = new CompletableFromAction(syncAction);
                TripStateHandler stateHandler = bus.stateHandler;
                stateHandler.getClass();
                DeferredAction stateAction = new DeferredAction(stateHandler, 10);
                CompletableFromAction stateOp = new CompletableFromAction(stateAction);
                // concatArray subscribes stateOp only after syncOp completes, so an error in the
                // sync action ends the chain before the state action runs.
                return Completable.concatArray((Completable) syncOp, (Completable) stateOp);
            }
        }
    }
}
