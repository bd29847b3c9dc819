/*
 * The two kinds of side menu event: an item click and a hint shown.
 */
package menu;

public enum SideMenuEventType {
    ITEM_CLICK,
    HINT_SHOWN
}
