/*
 * Value for what the route button shows, with equality over the card and all three flags, so two
 * states built from the same data compare equal.
 */
package routebutton;

import cards.CardInfo;

import java.util.Objects;

/** What the route button shows: the selected card and the button's flags. */
public final class RouteButtonState {
    public final CardInfo cardInfo;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;

    public RouteButtonState(CardInfo cardInfo, boolean enabled, boolean visible, boolean active) {
        this.cardInfo = cardInfo;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RouteButtonState)) {
            return false;
        }
        RouteButtonState s = (RouteButtonState) o;
        // cardInfo goes through Objects.equals, so it may be null; two states with null cards and
        // the same flags are equal.
        return Objects.equals(cardInfo, s.cardInfo) && enabled == s.enabled && visible == s.visible && active == s.active;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(cardInfo, enabled, visible, active);
    }
}
