package app.ui.events;

/**
 * Menu actions: set the menu items or open a URL.
 */
public enum MenuAction {
    SET_MENU_ITEMS,
    OPEN_URL;

}
