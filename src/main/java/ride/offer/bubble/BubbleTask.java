package ride.offer.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A task posted on the bubble's handler: kind 0 hides the bubble, kind 1 asks for a refresh. */
public final class BubbleTask implements Runnable {
    public final OfferBubbleController controller;
    public final int kind;

    public BubbleTask(OfferBubbleController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.hideBubble();
            return;
        }
        Function0<Unit> refresh = controller.getOnRefresh();
        if (refresh != null) {
            refresh.invoke();
        }
    }
}
