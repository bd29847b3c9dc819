/*
 * Receiver group with public slots for a state receiver and for connect and disconnect receivers.
 * The constructor only hands the context to the superclass.
 */
package app.profile.badge;

import receivers.ConnectionReceiver;
import receivers.ReceiverContext;
import receivers.ReceiverGroup;
import receivers.StateReceiver;

public final class BadgeReceiver extends ReceiverGroup {

    public StateReceiver stateReceiver;
    public ConnectionReceiver connectReceiver;
    public ConnectionReceiver disconnectReceiver;

    public BadgeReceiver(ReceiverContext context) {
        super(context);
    }
}
