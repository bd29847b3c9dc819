package id;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin function objects: a Lambda of a fixed arity. */
public abstract class h_2 extends Lambda {
    public h_2(int arity) {
        super(arity);
    }
}
