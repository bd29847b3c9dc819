package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.function.Function;

/** A list slot that shows the items last set. */
public final class DataSource {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<List> items = BehaviorSubject.create();

    public DataSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public void setItems(List list) {
        items.onNext(list);
    }
}
