/*
 * A presenter that only carries a public, mutable session; the constructor hands its receiver
 * context straight to BasePresenter.
 */
package app.chat.api;

import platform.ReceiverContext;
import platform.Session;

import ui.BasePresenter;

public final class ChatSessionHolder extends BasePresenter {
    public Session session;

    public ChatSessionHolder(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
