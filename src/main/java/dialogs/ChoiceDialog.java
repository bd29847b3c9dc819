/*
 * Holds the state of a choice popup. Two context providers and a view context are fixed at
 * construction. The title, message, item list and callback are filled in later by setters that
 * only store their argument. selectionHandler is assigned directly.
 */
package dialogs;

import handlers.SelectionHandler;

import java.util.List;

import ui.Popup;
import ui.PopupCallback;
import ui.ViewContext;

import views.ContextProvider;

/** A popup listing items to choose from, shown over the given view. */
public final class ChoiceDialog implements Popup {
    public final ContextProvider owner;
    public final ContextProvider host;
    public final ViewContext viewContext;
    public SelectionHandler selectionHandler;
    public String title;
    public String message;
    /**
     * Raw list; nothing checks its element type, and it stays null until setItems.
     */
    public List items;
    public PopupCallback callback;

    public ChoiceDialog(ContextProvider owner, ContextProvider host, ViewContext viewContext) {
        this.owner = owner;
        this.host = host;
        this.viewContext = viewContext;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }
}
