/*
 * Creates two subjects and keeps the bus, then registers a handler for bus id 411 and a
 * DispatchingConsumer for the DRIVER topic. Its public logger also serves RadarErrorPredicate.
 */
package radar;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;
import app.logging.Logger;
import app.presentation.dispatch.DispatchingConsumer;
import app.radar.RadarSource;
import app.realtime.RealtimeTopic;
import app.socket.SocketEventBus;
import app.theme.SwitchFunction;

public final class RadarService implements RadarSource, radar.RadarSource {
    public final Logger log = Logger.forClass(RadarService.class);

    public final PublishSubject stateChanges;
    public final PublishSubject driverUpdates;
    public final EventBus bus;

    public RadarService(EventBus _bus) {
        stateChanges = PublishSubject.create();
        driverUpdates = PublishSubject.create();
        // The subjects exist before registration. The bus must be a SocketEventBus, or the casts
        // below throw.
        bus = _bus;
        ((SocketEventBus) bus).subscribe(411, new SwitchFunction(this, 18));
        ((SocketEventBus) bus).listen(RealtimeTopic.DRIVER, new DispatchingConsumer(this, 28));
    }
}
