package callbacks;

import action.TopUpConfirmAction;

import bindings.ActionEvent;

import java.util.function.Supplier;

import mvi.Command;

/**
 * Supplies the event of a top-up confirmation callback. Kind 26 is the attention dialog's select
 * action, bound to the command that opened it: it confirms with that command's payload. Other
 * kinds are the confirm screen's delayed callback, which leaves the screen.
 */
public final class CallbackLambdas implements Supplier<Object> {
    public final Object target;
    public final int kind;

    public CallbackLambdas(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 26) {
            return new ActionEvent(TopUpConfirmAction.CONFIRM, ((Command) target).payload);
        }
        return new ActionEvent(TopUpConfirmAction.EXIT, null);
    }
}
