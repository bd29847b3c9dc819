package app.widgets;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Function;

/** A list slot: the binder draws its rows, clicked rows come out of clicks. */
public final class ReceiptState {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<List> items = BehaviorSubject.create();
    public final PublishSubject<Object> clicks = PublishSubject.create();
    public Object itemBinder;

    public ReceiptState(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public void setItemBinder(Object binder) {
        this.itemBinder = binder;
    }

    public void setValue(List list) {
        items.onNext(list);
    }
}
