/*
 * Side menu entries; SideMenuPresenter branches on their ordinals, so order matters.
 */
package app.account;

public enum SideMenuItem {
    PROFILE,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    UPDATE_AVAILABLE;
}
