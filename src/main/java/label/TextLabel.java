package label;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/** A label's text; the view shows each new text, and null clears it. */
public final class TextLabel {
    public final BehaviorSubject<Optional<String>> text = BehaviorSubject.createDefault(Optional.empty());

    public final void setText(String value) {
        text.onNext(Optional.ofNullable(value));
    }
}
