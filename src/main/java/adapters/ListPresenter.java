package adapters;

import java.util.List;

/** Presents a list of items; setItems replaces them. */
public final class ListPresenter {
    public List items;

    public void setItems(List items) {
        this.items = items;
    }
}
