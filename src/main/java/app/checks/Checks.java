/*
 * Static helpers that forward null and emptiness checks to checks.Checks, plus a per-locale
 * translation table with a default fallback.
 */
package app.checks;

import app.format.CoreLocale;
import app.strings.ResourceStrings;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class Checks {
    /**
     * Translations registered per locale; translationsFor falls back to CoreLocale.DEFAULT.
     */
    public static final ConcurrentHashMap<CoreLocale, ResourceStrings> translations = new ConcurrentHashMap<>();

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return checks.Checks.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, String message) {
        return checks.Checks.checkNotNull(value, message);
    }

    public static <T> T checkProvided(T value) {
        return checks.Checks.check(value);
    }

    public static boolean isNotEmpty(Collection collection) {
        return checks.Checks.isNotEmpty(collection);
    }

    public static List nonNullList(List list) {
        return checks.Checks.orEmpty(list);
    }

    /**
     * For an unregistered locale this returns the DEFAULT strings, or null if DEFAULT is missing
     * too; a null locale throws NullPointerException, since ConcurrentHashMap rejects null keys.
     */
    public static ResourceStrings translationsFor(CoreLocale locale) {
        ResourceStrings strings = translations.get(locale);
        return strings != null ? strings : translations.get(CoreLocale.DEFAULT);
    }
}
