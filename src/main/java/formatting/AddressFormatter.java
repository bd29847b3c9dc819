package formatting;

import api.payment.ApiError;
import app.strings.ResourceStrings;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The message shown for a failed request: fallback when given, else the error's own text. */
    public static String format(ResourceStrings strings, ApiError error, String fallback) {
        return fallback != null ? fallback : String.valueOf(error);
    }
}
