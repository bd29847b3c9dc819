/*
 * Pairs a locale tag string with a Priority; both fields are final once constructed.
 */
package app.core;

public final class ActionPayload {
    public final String localeTag;
    public final Priority priority;

    public ActionPayload(String localeTag, Priority priority) {
        this.localeTag = localeTag;
        this.priority = priority;
    }
}
