package lists;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemBinding;

import common.ItemClick;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A list of any items with a binder; publishes each click with its item. */
public class GenericListPresenter {
    public final List<Object> items = new ArrayList<>();
    public final Binder binder;
    public final PublishSubject<ItemClick> clicks = PublishSubject.create();

    public GenericListPresenter(Binder binder) {
        this.binder = binder;
    }

    public interface Binder {
        void bind(Object item, ItemBinding binding);
    }
}
