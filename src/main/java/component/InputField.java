package component;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A text input of a screen state: inputEvents carries what the user does in it, inputValue the
 * current text ("" for none), and preview the text shown above it.
 */
public final class InputField {
    public final Object owner;
    public final Function widget;
    public final PublishSubject inputEvents = PublishSubject.create();
    public final BehaviorSubject inputValue = BehaviorSubject.createDefault("");
    public String preview;

    public InputField(Object owner, Function widget) {
        this.owner = owner;
        this.widget = widget;
    }

    public final void setValue(String value) {
        inputValue.onNext(value != null ? value : "");
    }

    public final void setPreview(String preview) {
        this.preview = preview;
    }
}
