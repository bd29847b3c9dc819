package widgets;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/** A tappable item of a screen state: clicks carries its taps; it can be expanded. */
public final class ReceiverHolder extends ToggleState {
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public boolean expanded;

    public ReceiverHolder(Object owner, Function mapper) {
        super(owner, mapper);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
