/*
 * A screen-model list: setItems stores the list and runs onChange, while setListener only stores
 * the binder.
 */
package elements;

import app.list.ItemBinder;
import java.util.List;
import java.util.function.Function;

/** A list of items; listener binds each item to its row. */
public final class ListElement extends ToggleState {
    public List<?> items;
    public ItemBinder listener;

    public ListElement(Object owner, Function mapper) {
        super(owner, mapper);
    }

    public void setItems(List<?> items) {
        this.items = items;
        // onChange stays null until a page sets it; without this check setItems would throw.
        if (onChange != null) {
            onChange.run();
        }
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
