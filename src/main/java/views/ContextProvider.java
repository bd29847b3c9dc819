package views;

import ui.ViewContext;

/** A screen that popups can be shown over. */
public interface ContextProvider {
    ViewContext viewContext();
}
