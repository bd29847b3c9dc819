/*
 * Adds a value subject and a click subject to ToggleState's visibility and on/off state, exposing
 * clicks through Clickable.
 */
package app.widgets;

import app.binding.Clickable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.function.Function;

/** A button slot: it shows a value, can be toggled, and reports its clicks. */
public final class ReceiverHolder extends ToggleState implements Clickable {
    /**
     * Created empty, so subscribers get nothing until the first setValue, then the latest value at
     * once.
     */
    public final BehaviorSubject<Optional<Object>> value = BehaviorSubject.create();
    public final PublishSubject<Object> clicks = PublishSubject.create();

    public ReceiverHolder(Object owner, Function viewGetter) {
        super(owner, viewGetter);
    }

    /**
     * Null becomes Optional.empty because RxJava subjects reject null items.
     */
    public void setValue(Object text) {
        value.onNext(Optional.ofNullable(text));
    }

    /**
     * Returns the PublishSubject itself, so subscribers see only clicks emitted after subscribing.
     */
    @Override
    public Observable clicks() {
        return clicks;
    }
}
