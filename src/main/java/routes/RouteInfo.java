package routes;

import cards.CardInfo;

/** The route button's source data: the selected card and the button's flags. */
public final class RouteInfo {
    public final CardInfo cardInfo;
    public final boolean active;
    public final boolean enabled;
    public final boolean visible;

    public RouteInfo(CardInfo cardInfo, boolean active, boolean enabled, boolean visible) {
        this.cardInfo = cardInfo;
        this.active = active;
        this.enabled = enabled;
        this.visible = visible;
    }
}
