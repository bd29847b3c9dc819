package app.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.List;
import java.util.function.Function;

/** A choice widget's source: the user's choices come out of changes, items go in with load. */
public class DataSource {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final PublishSubject<Object> changes = PublishSubject.create();
    public final BehaviorSubject<List> items = BehaviorSubject.create();

    public DataSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public final void load(List list) {
        items.onNext(list);
    }
}
