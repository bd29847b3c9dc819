package id;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin function objects: a Lambda of a fixed arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
