package widget;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import widgetbase.ValueWidget;

/** A list of items; itemBinder fills each row, itemClicks emits the tapped item. */
public final class ListWidget extends ValueWidget {
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public Object itemBinder;

    public ListWidget(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    public void setItemBinder(Object itemBinder) {
        this.itemBinder = itemBinder;
    }
}
