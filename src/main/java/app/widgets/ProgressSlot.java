package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.function.Supplier;

/** A progress indicator slot: shown with a text while work runs, empty while hidden. */
public final class ProgressSlot {
    public final BehaviorSubject<Optional<Supplier>> text = BehaviorSubject.createDefault(Optional.empty());

    public void show(Supplier label) {
        text.onNext(Optional.of(label));
    }

    public void hide() {
        text.onNext(Optional.empty());
    }

    public boolean isShown() {
        return text.getValue().isPresent();
    }
}
