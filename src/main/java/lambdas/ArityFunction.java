package lambdas;

import kotlin.jvm.internal.Lambda;

/** A Kotlin function object of a fixed arity. */
public abstract class ArityFunction extends Lambda<Object> {
    public ArityFunction(int arity) {
        super(arity);
    }
}
