package ui;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.function.Function;

/** A list of a view state: setItems shows the items, selections carries the chosen ones. */
public final class DataSource extends ReceiverHolder {
    public final Observable selections = subject;

    public DataSource(Object owner, Function widget) {
        super(owner, widget);
    }

    public void setItems(List items) {
        post(items);
    }
}
