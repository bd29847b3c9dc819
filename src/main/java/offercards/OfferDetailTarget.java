package offercards;

import binding.ListItemView;

/** The row view an offer's details are bound to. */
public interface OfferDetailTarget extends ListItemView {
}
