package app.widget;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.function.Function;

/** A widget slot of a screen's holder that can be switched on and off. */
public final class ReceiverOption {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(true);

    public ReceiverOption(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public final void setEnabled(boolean value) {
        enabled.onNext(value);
    }
}
