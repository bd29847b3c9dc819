package app.checks;

import app.format.CoreLocale;
import app.strings.ResourceStrings;

import java.util.Collection;
import java.util.Collections;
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
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkProvided(T value) {
        return checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static List nonNullList(List list) {
        return list != null ? list : Collections.emptyList();
    }

    public static ResourceStrings translationsFor(CoreLocale locale) {
        ResourceStrings strings = translations.get(locale);
        return strings != null ? strings : translations.get(CoreLocale.DEFAULT);
    }
}
