package functions;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin function objects: a Lambda of a fixed arity. */
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
