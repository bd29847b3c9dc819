package ui;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** A text field of a view state: its text changes come through subject, focus changes through focusChanges. */
public final class TextInput extends ReceiverHolder implements widgets.TextElement, widgets.ErrorElement {
    public final PublishSubject<Boolean> focusChanges = PublishSubject.create();
    public String error;

    public TextInput(Object owner, Function widget) {
        super(owner, widget);
    }

    @Override
    public void setValue(String text) {
        post(text);
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }
}
