/*
 * A ReceiverComponent built from a ReceiverContext that holds two ReceiverHolder targets and a
 * ReceiptState. The constructor sets none of them, so all three start as null.
 */
package app.navigation.config;

import broadcast.ReceiptState;
import broadcast.ReceiverContext;
import broadcast.ReceiverHolder;
import component.ReceiverComponent;

public final class RouteConfig extends ReceiverComponent {
    public ReceiverHolder fallbackTarget;
    public ReceiverHolder primaryTarget;
    public ReceiptState secondaryTarget;

    public RouteConfig(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
