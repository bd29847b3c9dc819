/*
 * Prints a rating with the given NumberFormat, so its digit and separator rules apply.
 */
package format;

import java.text.NumberFormat;

public final class RatingFormatter {
    public final NumberFormat numberFormat;

    public RatingFormatter(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    public String format(double rating) {
        return numberFormat.format(rating);
    }
}
