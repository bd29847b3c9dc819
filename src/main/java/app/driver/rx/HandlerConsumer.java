/*
 * Handles the two item streams of an EventRelay: kind 0 receives chat messages and either queues
 * or dispatches them, and any other kind receives optional state updates.
 */
package app.driver.rx;

import app.presentation.dispatch.DispatchingConsumer;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import messaging.ChatDispatcher;

import model.ChannelMessage;

import schema.Message;

public final class HandlerConsumer implements Consumer {
    public final EventRelay owner;
    public final int kind;

    public HandlerConsumer(EventRelay session, int kind) {
        this.kind = kind;
        this.owner = session;
    }
    @Override
    public final void accept(Object x) {
        EventRelay relay = owner;

        switch (kind) {
            case 0: {
                Message message = (Message) x;
                // Messages are held back while the relay is marked ready.
                if (relay.ready) {
                     relay.pending.add(message);
                } else {
                     ((ChatDispatcher) relay.connector.get()).dispatch(new ChannelMessage(message, relay.session));
                }
                return;
            }
            default: {
                Optional optional = (Optional) x;
                // An empty Optional does nothing; a present value goes to DispatchingConsumer kind
                // 8.
                optional.ifPresent(new DispatchingConsumer(relay, 8));
                return;
            }
        }
    }
}
