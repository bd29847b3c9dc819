package forms;

import bindings.ActionEvent;
import java.util.function.BiFunction;

/** Makes the event of a bound form widget: its action and the value the widget emitted. */
public final class FormBindingLambdas implements BiFunction<Object, Object, Object> {
    public final int kind;

    public FormBindingLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        return new ActionEvent((Enum) action, value);
    }
}
