/*
 * Static helper that cannot be instantiated; createJob returns an anonymous element that overrides
 * nothing, so each call yields a distinct object under the same key.
 */
package app.driver.booking;

import coroutines.ContextKeys;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class OfferUtils {
    private OfferUtils() {
    }

    /** A new job element, stored under ContextKeys.jobKey. */
    public static CoroutineContext.Element createJob() {
        return new AbstractCoroutineContextElement(ContextKeys.jobKey) {
        };
    }
}
