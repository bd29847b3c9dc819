package app.ui.events;

/**
 * Single action constant for setting an items list.
 */
public enum ItemsAction {
    SET_ITEMS;

}
