package continuations;

import kotlin.coroutines.Continuation;

/** A continuation the app's suspending helpers resume; its context comes from Continuation. */
public interface Continuation2<T> extends Continuation<T> {
}
