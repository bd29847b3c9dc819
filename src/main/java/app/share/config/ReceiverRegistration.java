/*
 * Presenter over a ReceiverContext that holds two filter and receipt-state pairs as public fields,
 * which start null because the constructor sets none.
 */
package app.share.config;

import app.base.BasePresenter;
import app.receiver.ReceiptState;
import app.receiver.ReceiverContext;
import app.receiver.ReceiverFilter;

public final class ReceiverRegistration extends BasePresenter {
    public ReceiverFilter firstRequest;
    public ReceiptState firstHandler;
    public ReceiverFilter secondRequest;
    public ReceiptState secondHandler;

    public ReceiverRegistration(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
