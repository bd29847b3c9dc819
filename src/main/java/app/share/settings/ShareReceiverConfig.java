/*
 * Configuration over a ReceiverContext that holds a receiver, its callback and three filters as
 * public fields; the constructor sets none of them, so all start null.
 */
package app.share.settings;

import app.base.BaseConfig;
import app.receiver.ReceiverCallback;
import app.receiver.ReceiverContext;
import app.receiver.ReceiverFilter;
import app.receiver.ReceiverHolder;

public final class ShareReceiverConfig extends BaseConfig {
    public ReceiverHolder receiver;
    public ReceiverCallback callback;
    public ReceiverFilter firstHandler;
    public ReceiverFilter secondHandler;
    public ReceiverFilter thirdHandler;

    public ShareReceiverConfig(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
