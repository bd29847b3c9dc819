package view;

import java.util.ArrayList;
import java.util.List;

import verification.Countdown;

/** The view attached to a presenter, if any, and the countdowns that run while it is. */
public final class ViewState {
    public final List<Countdown> listeners = new ArrayList<>();
    public Object view;

    public Object getView() {
        return view;
    }

    /** Attaches view, or detaches with null, and tells the listeners. */
    public void setView(Object view) {
        this.view = view;
        for (Countdown listener : listeners) {
            listener.onView(view);
        }
    }

    public void addListener(Countdown listener) {
        listeners.add(listener);
        if (view != null) {
            listener.onView(view);
        }
    }
}
