package scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Completes a block run in its own scope by resuming the caller's continuation with the result. */
public final class SuspendingResult implements Continuation<Object> {
    public final Continuation<Object> continuation;
    public final CoroutineContext context;

    public SuspendingResult(Continuation<Object> continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
