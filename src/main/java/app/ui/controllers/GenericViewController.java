package app.ui.controllers;

import app.ui.base.UiContext;
import app.ui.view.ViewController;
import java.util.function.Consumer;

/** View state of a simple screen, chosen by kind; the user's actions go to the listener. */
public final class GenericViewController implements ViewController {
    public final UiContext context;
    public final int kind;
    public Consumer listener;

    public GenericViewController(UiContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void setActionListener(Consumer listener) {
        this.listener = listener;
    }

    /** Reports a user action; nothing happens before a listener is set. */
    public final void onAction(Object action) {
        Consumer current = listener;
        if (current != null) {
            current.accept(action);
        }
    }
}
