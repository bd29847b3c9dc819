/*
 * Creates a subject first, then registers one handler for bus id 1290 through a SocketEventBus
 * cast.
 */
package radar;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;
import app.socket.SocketEventBus;
import app.theme.SwitchFunction;

public final class EventRelay {
    public final PublishSubject events;

    public EventRelay(EventBus bus) {
        events = PublishSubject.create();
        ((SocketEventBus) bus).subscribe(1290, new SwitchFunction(this, 15));
    }
}
