/*
 * Presenter holding five public, mutable receiver fields that the constructor leaves null. Only
 * the receiver context is passed on to BasePresenter, so readers must allow for fields that are
 * still unset.
 */
package app.view;

import app.receiver.ReceiverHolder;
import app.receiver.ReceiverLink;
import app.receiver.ReceiverFilter;
import app.receiver.ReceiverState;
import app.receiver.ReceiverContext;

import app.presentation.BasePresenter;

public final class ReceiverConfig extends BasePresenter {
    public ReceiverState outputState;
    public ReceiverFilter primaryLink;
    public ReceiverHolder fallbackLink;
    public ReceiverLink secondaryLink;
    public ReceiverLink inputState;

    public ReceiverConfig(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
