package offercards;

import binding.Target;

/** The row view an offer is bound to. */
public interface OfferTarget extends Target {
}
