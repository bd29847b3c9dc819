package selection;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/** The selected item and its details; each is an empty Optional when nothing is selected. */
public final class SelectionState {
    public final BehaviorSubject<Optional> state = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<Optional> detailState = BehaviorSubject.createDefault(Optional.empty());
}
