package presenter;

import app.ui.DialogFactory;

import java.util.HashMap;
import java.util.Map;

/** A screen's dialogs by name: showDialog(name) asks the view for the one registered here. */
public final class DialogRegistry {
    public final Map<String, DialogFactory> factories = new HashMap<>();

    /** Registers factory under name, replacing an earlier one. */
    public void register(String name, DialogFactory factory) {
        factories.put(name, factory);
    }

    public DialogFactory get(String name) {
        return factories.get(name);
    }
}
