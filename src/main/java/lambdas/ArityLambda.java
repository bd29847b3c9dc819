package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin function objects: a Lambda of a fixed arity. */
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
