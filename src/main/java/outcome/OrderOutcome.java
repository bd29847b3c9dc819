package outcome;

import java.util.Objects;

import offers.OfferOutcome;

/** An offered order and how the offer ended; outcome is null for an unknown status. */
public final class OrderOutcome {
    public final Object order;
    public final OfferOutcome outcome;

    public OrderOutcome(Object order, OfferOutcome outcome) {
        this.order = order;
        this.outcome = outcome;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderOutcome && Objects.equals(order, ((OrderOutcome) o).order)
                && outcome == ((OrderOutcome) o).outcome;
    }

    @Override
    public int hashCode() {
        return Objects.hash(order, outcome);
    }
}
