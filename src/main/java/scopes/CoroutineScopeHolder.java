package scopes;

import kotlin.coroutines.CoroutineContext;

/** A scope: the context that coroutines started in it run with. */
public final class CoroutineScopeHolder {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
