package mvp;

import actions.OperationAction;
import actions.OperationMessage;

import java.util.function.BiFunction;

/** Makes a screen event from an action and its value; kind 27 is the operations screen. */
public final class IndexFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public IndexFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        return new OperationMessage((OperationAction) action, value);
    }
}
