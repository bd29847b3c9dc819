package widget;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import widgetbase.ErrorWidget;

/** A labelled text field; focusChanges emits true when it gains focus. */
public final class InputField extends ErrorWidget {
    public final PublishSubject<Boolean> focusChanges = PublishSubject.create();
    public int inputType;

    public InputField(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
