/*
 * Holds a settings screen's receiver filter, event source and data store; the constructor only
 * passes the context to BasePresenter, and the fields start null.
 */
package app.checkout;

import receivers.ReceiverFilter;
import receivers.EventSource;
import receivers.ReceiverHolder;
import receivers.ReceiverContext;

import mvp.BasePresenter;

public final class SettingsPresenter extends BasePresenter {
    public ReceiverFilter receiverFilter;
    public EventSource eventSource;
    public ReceiverHolder dataStore;

    public SettingsPresenter(ReceiverContext context) {
        super(context);
    }
}
