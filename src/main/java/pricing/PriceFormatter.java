/*
 * Turns a Money amount into a result whose asText gives its display string.
 */
package pricing;

import api.payment.Money;

/** Formats prices. */
public interface PriceFormatter {
    FormattedPrice format(Money price);

    interface FormattedPrice {
        String asText();
    }
}
