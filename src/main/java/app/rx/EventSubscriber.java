/*
 * Creates a PublishSubject for events and, in its constructor, casts the bus to ApiClient and
 * registers a SwitchFunction bound to this subscriber under id 1210; a bus that is not an
 * ApiClient throws ClassCastException.
 */
package app.rx;

import app.theme.SwitchFunction;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.bus.EventBus;

import app.client.ApiClient;

import app.events.Listener;

public final class EventSubscriber implements Listener {

    public final EventBus bus;
    public final PublishSubject events = PublishSubject.create();

    public EventSubscriber(EventBus bus) {
        this.bus = bus;
        ((ApiClient) this.bus).register(1210, new SwitchFunction(this, 2));
    }

}
