package app.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A paged list's source: picked pages come out of pages, rows go in with replace. */
public final class ProviderSource {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final PublishSubject<Object> pages = PublishSubject.create();
    public final BehaviorSubject<List> items = BehaviorSubject.createDefault(new ArrayList());
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(true);

    public ProviderSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public final void setEnabled(boolean value) {
        enabled.onNext(value);
    }

    public final void replace(ArrayList list) {
        items.onNext(new ArrayList(list));
    }
}
