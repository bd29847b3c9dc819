package app.functions;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin function objects: a Lambda of a fixed arity. */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
