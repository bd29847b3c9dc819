/*
 * Holds a mutable item list, a binder that draws one Item into an ItemBinding, and two subjects
 * that publish clicked row holders and selected items to subscribers.
 */
package lists;

import java.util.ArrayList;
import java.util.List;

import adapter.Item;
import adapter.ItemBinding;
import adapter.ItemHolder;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A list of items with a binder; publishes clicked rows and selected items. */
public class DetailListController {
    public final List<Object> items = new ArrayList<>();
    public final Binder binder;
    public final PublishSubject<ItemHolder> clicks = PublishSubject.create();
    public final PublishSubject<Item> selections = PublishSubject.create();

    public DetailListController(Binder binder) {
        this.binder = binder;
    }

    /**
     * Supplied by the owner to fill one row's binding from its item.
     */
    public interface Binder {
        void bind(Item item, ItemBinding binding);
    }
}
