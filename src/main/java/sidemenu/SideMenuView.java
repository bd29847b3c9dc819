package sidemenu;

import kotlin.Lazy;

/** The side menu's views, each found when first asked for. */
public class SideMenuView {
    public Lazy headerPanel;
    public Lazy toolbar;
}
