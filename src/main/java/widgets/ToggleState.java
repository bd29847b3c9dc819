package widgets;

import elements.TextElement;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import mvp.BaseProperty;

/**
 * A widget of a screen state that shows a value, can be shown, enabled and checked; changes
 * carries the check changes the user makes on the widget.
 */
public class ToggleState extends TextElement {
    public final BaseProperty checked = new BaseProperty() { };
    public final PublishSubject<Boolean> changes = PublishSubject.create();
    /** The taps on the widget. */
    public final PublishSubject clicks = PublishSubject.create();

    public ToggleState(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
