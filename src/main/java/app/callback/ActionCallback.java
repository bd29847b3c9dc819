package app.callback;

import app.core.ActionPayload;

import app.rx.actions.ActionSpec;

import io.reactivex.rxjava3.functions.Consumer;

/** Receives the result loaded for a list action, keeping it with the spec and payload asked with. */
public final class ActionCallback implements Consumer {
    public final ActionSpec spec;
    public final ActionPayload payload;
    public Object result;

    public ActionCallback(ActionSpec spec, ActionPayload payload) {
        this.spec = spec;
        this.payload = payload;
    }

    @Override
    public void accept(Object value) {
        this.result = value;
    }
}
