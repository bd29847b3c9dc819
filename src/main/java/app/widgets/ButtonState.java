package app.widgets;

import app.widgets.basic.TextWidget;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.function.Function;

/** A label slot: it shows a value and can be hidden. */
public final class ButtonState implements TextWidget {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<Optional<Object>> value = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(true);

    public ButtonState(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    @Override
    public void setValue(Object text) {
        value.onNext(Optional.ofNullable(text));
    }

    @Override
    public void setVisible(boolean value) {
        visible.onNext(value);
    }
}
