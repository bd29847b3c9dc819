package app.text;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Small text checks and clean-ups for form input. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True for a non-blank string. */
    public static boolean isValid(String text) {
        return !isBlank(text);
    }

    /** The trimmed text, or null when nothing is left. */
    public static String trimToNull(String value) {
        return text.AddressFormatter.normalize(value);
    }

    /** Like trimToNull, and inner runs of whitespace become one space. */
    public static String normalize(String text) {
        String trimmed = trimToNull(text);
        return trimmed == null ? null : trimmed.replaceAll("\\s+", " ");
    }

    /** True when the text is a whole number that fits an Integer. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d{1,9}");
    }

    /** True when the text is a phone number that can be dialled: digits with optional separators. */
    public static boolean isCallable(String phone) {
        return phone != null && phone.matches("\\+?[0-9 ()\\-]+") && phone.replaceAll("\\D", "").length() >= 3;
    }

    /** Starts the activity; when no app handles the intent, shows the given text instead. */
    public static void startActivity(Context context, Intent intent, int errorTextId) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, errorTextId, Toast.LENGTH_SHORT).show();
        }
    }
}
