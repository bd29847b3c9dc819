/*
 * Keeps two subjects and the bus. Only after all fields are set does it register a handler for bus
 * id 402 and a DispatchingConsumer for the OFFER topic, both built on this instance. The bus must
 * be a SocketEventBus.
 */
package radar;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;
import app.presentation.dispatch.DispatchingConsumer;
import app.realtime.RealtimeTopic;
import app.socket.SocketEventBus;
import app.theme.SwitchFunction;

public final class OfferEventRelay {
    public final PublishSubject offers;
    public final PublishSubject offerResponses;

    public final EventBus bus;

    public OfferEventRelay(EventBus bus) {
        this.bus = bus;
        offers = PublishSubject.create();
        offerResponses = PublishSubject.create();
        ((SocketEventBus) bus).subscribe(402, new SwitchFunction(this, 19));
        ((SocketEventBus) bus).listen(RealtimeTopic.OFFER, new DispatchingConsumer(this, 29));
    }
}
