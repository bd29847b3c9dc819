package app.ui.events;

/**
 * Single action constant for showing an items list.
 */
public enum ItemsListAction {
    SHOW_ITEMS;

}
