package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;

/** A widget slot that can be shown or hidden and switched on or off. */
public class ToggleState {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(true);
    public final State state = new State();

    public ToggleState(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public final void setVisible(boolean value) {
        visible.onNext(value);
    }

    /** The on/off state; null clears it. */
    public static final class State {
        public final BehaviorSubject<Boolean> values = BehaviorSubject.create();

        public void update(Boolean value) {
            values.onNext(value != null && value);
        }
    }
}
