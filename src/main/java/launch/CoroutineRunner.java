package launch;

import kotlin.jvm.functions.Function2;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /**
     * Runs block at once in the caller's thread with receiver, completing through completion. Returns
     * the block's result, or COROUTINE_SUSPENDED when it suspended.
     */
    public static Object startUndispatched(Object completion, Object receiver, Object block) {
        return ((Function2<Object, Object, Object>) block).invoke(receiver, completion);
    }
}
