package app.account;

/**
 * The host from which side menu items open their screens.
 */
public interface SideMenuController {
}
