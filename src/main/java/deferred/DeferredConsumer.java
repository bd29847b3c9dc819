package deferred;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer attached later; pending keeps the latest value until then. */
public final class DeferredConsumer {
    public Consumer<Object> consumer;
    public Object pending;
}
