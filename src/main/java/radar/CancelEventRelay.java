/*
 * Creates one subject and then registers a handler built on this instance for bus id 1279. The bus
 * must be a SocketEventBus.
 */
package radar;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;
import app.socket.SocketEventBus;
import app.theme.SwitchFunction;

public final class CancelEventRelay {
    public final PublishSubject events;

    public CancelEventRelay(EventBus bus) {
        // events published by this relay
        events = PublishSubject.create();

        ((SocketEventBus) bus).subscribe(1279, new SwitchFunction(this, 17));
    }
}
