package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import api.payment.Currency;

public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The API currency of a top-up currency; null for a null or unknown one. */
    public static Currency currencyCode(payment.Currency currency) {
        return currency == null ? null : Currency.fromCode(currency.code);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** Starts intent; with no app to handle it, shows the text errorResId instead. */
    public static void openIntent(Context context, Intent intent, int errorResId) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, errorResId, Toast.LENGTH_SHORT).show();
        }
    }
}
