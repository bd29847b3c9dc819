package app.widgets;

import app.ui.contract.ListBinding;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.function.Function;

/**
 * A list of sections, each a header and its rows. The binding, once attached, draws headers with
 * headerBinder and rows with itemBinder; clicked rows and "more" clicks come out of the subjects.
 */
public final class SectionedList {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;
    public final BehaviorSubject<List> sections = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> visible = BehaviorSubject.createDefault(true);
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public final PublishSubject<Object> moreClicks = PublishSubject.create();
    public Object headerBinder;
    public Object itemBinder;
    public ListBinding binding;

    public SectionedList(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public void setVisible(boolean value) {
        visible.onNext(value);
    }

    public void setItems(List list) {
        sections.onNext(list);
    }
}
