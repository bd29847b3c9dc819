package holders;

import app.profile.badge.BadgeSource;

import kotlin.Lazy;

/** A screen that shows its items in a panel made on first use. */
public abstract class PanelHolder implements BadgeSource {
    public Lazy itemsPanel;
}
