/*
 * Order lifetime events arrive on four subjects, all created before the constructor registers
 * anything, so no handler meets a null subject. Bus ids 403, 602 and 250 feed created, updated and
 * completed through OrderEventFunction, and the ORDER realtime topic goes to OrderDispatcher.
 */
package radar;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;
import app.realtime.RealtimeTopic;
import app.socket.SocketEventBus;

/**
 * Publish events related to order state.
 */
public final class OrderEvents {
    public final PublishSubject created;
    public final PublishSubject updated;
    public final PublishSubject cancelled;
    public final PublishSubject completed;
    public final EventBus bus;

    /**
     * event bus integration to order lifetime events
     */
    public OrderEvents(EventBus bus) {
        created = PublishSubject.create();
        updated = PublishSubject.create();
        cancelled = PublishSubject.create();
        completed = PublishSubject.create();
        // The bus must be a SocketEventBus, or the casts below throw ClassCastException.
        this.bus = bus;

        ((SocketEventBus) bus).subscribe(403, new OrderEventFunction(this, 0));

        ((SocketEventBus) bus).subscribe(602, new OrderEventFunction(this, 1));

        ((SocketEventBus) bus).listen(RealtimeTopic.ORDER, new OrderDispatcher(this, 0));

        ((SocketEventBus) bus).subscribe(250, new OrderEventFunction(this, 2));
    }
}
