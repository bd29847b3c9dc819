package forms;

import app.checkout.CheckoutScreen;
import java.util.function.Function;

/** Maps the contact form's entered text to its event value: 0 the trimmed email, 1 the phone's digits. */
public final class FormLambdas implements Function<Object, Object> {
    public final CheckoutScreen screen;
    public final int field;

    public FormLambdas(CheckoutScreen screen, int field) {
        this.screen = screen;
        this.field = field;
    }

    @Override
    public Object apply(Object text) {
        String value = text == null ? "" : text.toString();
        return field == 0 ? value.trim() : value.replaceAll("\\D", "");
    }
}
