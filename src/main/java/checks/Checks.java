/*
 * Static helpers that return a value unchanged or throw NullPointerException, plus null-tolerant
 * collection tests. check, checkPresent, notNull and requireProvided all reach checkNotNull with
 * one fixed message, while requireNonNull throws with no message; the emptiness helpers all derive
 * from isEmpty.
 */
package checks;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Null and emptiness checks for provided values and collections. */
public final class Checks {
    /**
     * Private so the class is never instantiated; every member is static.
     */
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

    /** For values a provider must supply. */
    public static <T> T check(T value) {
        return checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> T checkPresent(T value) {
        return check(value);
    }

    public static <T> T notNull(T value) {
        return check(value);
    }

    public static <T> T requireProvided(T value) {
        return check(value);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /**
     * Null counts as empty, so isNotEmpty(null) and hasItems(null) are false.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean hasItems(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * A null collection contains nothing, so this gives false instead of throwing.
     */
    public static boolean contains(Object item, Collection collection) {
        return collection != null && collection.contains(item);
    }

    /**
     * Null gives the immutable Collections.emptyList(), so callers must not add to the result.
     */
    public static List orEmpty(List list) {
        return list != null ? list : Collections.emptyList();
    }

    public static List safeList(List list) {
        return orEmpty(list);
    }
}
