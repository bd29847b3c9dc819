package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    /** The key of a coroutine context's job. */
    public static final CoroutineContext.Key<CoroutineContext.Element> jobKey = new CoroutineContext.Key<CoroutineContext.Element>() {
    };

    private ContextKeys() {
    }
}
