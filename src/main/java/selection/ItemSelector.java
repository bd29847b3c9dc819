package selection;

import io.reactivex.rxjava3.subjects.PublishSubject;

import model.SelectableItem;

/** Keeps the selected item and publishes each selection. */
public final class ItemSelector {
    public final PublishSubject<SelectableItem> selections = PublishSubject.create();
    public SelectableItem selected;

    public final void select(SelectableItem item) {
        selected = item;
        selections.onNext(item);
    }
}
