package fields;

import app.map.Focusable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.function.Function;

/**
 * A text input of a form. pattern (null for any text) is the regular expression that the input
 * must match to be accepted; error is the message shown under it, null for none.
 */
public final class TextField extends ToggleState implements Focusable {
    public final String pattern;
    public String error;
    public String hint;
    public int maxLength;
    public final PublishSubject<Boolean> focusRequests = PublishSubject.create();

    public TextField(Object owner, Function widget, String pattern) {
        super(owner, widget);
        this.pattern = pattern;
    }

    public TextField(Object owner, Function widget) {
        this(owner, widget, null);
    }

    /** The field's label; its value is the text typed or set. */
    public String title;

    public void setText(String text) {
        this.title = text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void focus() {
        focusRequests.onNext(true);
    }
}
