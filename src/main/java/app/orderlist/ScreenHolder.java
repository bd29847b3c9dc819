package app.orderlist;

import app.base.BasePresenter;
import app.widget.ReceiptState;
import app.widget.ReceiverContext;
import app.widget.ReceiverFilter;
import app.widget.ReceiverImage;
import app.widget.ReceiverListener;
import app.widget.ReceiverOption;

/**
 * Widget slots for the preorders screen, filled by bindRoute. dateFilter is the one slot it leaves
 * untouched.
 */
public final class ScreenHolder extends BasePresenter {
    public ReceiverFilter routeSet;
    public ReceiverFilter pageFilter;
    public ReceiverOption dateFilter;
    public ReceiptState handlerSet;
    public ReceiverImage filterA;
    public ReceiverFilter filterB;
    public ReceiverListener listenerSet;

    public ScreenHolder(ReceiverContext context) {
        super(context);
    }
}
