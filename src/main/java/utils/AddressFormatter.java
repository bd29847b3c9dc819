package utils;

import android.content.Context;
import android.content.Intent;

import api.payment.Currency;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The API currency of a top-up currency; null for a null or unknown one. */
    public static Currency currencyCode(model.Currency currency) {
        return currency == null ? null : Currency.fromCode(currency.code);
    }

    public static boolean isNotEmpty(String value) {
        return text.AddressFormatter.isNotEmpty(value);
    }

    /** Starts intent; with no app to handle it, shows the text errorResId instead. */
    public static void openIntent(Context context, Intent intent, int errorResId) {
        app.text.AddressFormatter.startActivity(context, intent, errorResId);
    }
}
