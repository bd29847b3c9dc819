package app.widget;

import app.ui.contract.ContentView;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Consumer;

/**
 * A list slot: its view and the handlers of its two kinds of click. The user's choices come out of
 * changes, items go in with load.
 */
public class ReceiverListener {
    public Consumer<Object> firstClickHandler;
    public Consumer<Object> secondClickHandler;
    public ContentView view;
    public final PublishSubject<Object> changes = PublishSubject.create();
    public final BehaviorSubject<List> items = BehaviorSubject.create();

    public final void load(List list) {
        items.onNext(list);
    }
}
