/*
 * Turns a top-up method's enum name into a readable label.
 */
package labels;

import model.TopUpMethod;

public final class PaymentMethodLabels {
    private PaymentMethodLabels() {
    }

    /** The method's name as words: BY_ZAIN_CASH gives "Zain Cash". */
    public static String labelOf(TopUpMethod method) {
        StringBuilder label = new StringBuilder();
        // Strips a leading BY_ and then splits on underscores, so BY_ZAIN_CASH gives ZAIN and
        // CASH.
        for (String word : method.name().replaceFirst("^BY_", "").split("_")) {
            if (label.length() > 0) {
                label.append(' ');
            }
            // Keeps the first letter and lowercases the rest, so ZAIN becomes Zain.
            label.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return label.toString();
    }
}
