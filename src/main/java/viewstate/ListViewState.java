package viewstate;

import adapters.AdapterFactory;

import binding.ReceiverHolder;

import java.util.List;
import java.util.function.Function;

/** A list of a screen state; adapterFactory makes the rows of its items. */
public class ListViewState extends ReceiverHolder {
    public AdapterFactory adapterFactory;

    public ListViewState(Object owner, Function lookup) {
        super(owner, lookup);
    }

    public final void setAdapterFactory(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public final void setItems(List items) {
        setValue(items);
    }
}
