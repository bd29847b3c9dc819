/*
 * Each invoke returns a new NoOpFormField; the shared instance is built with arity 0, which
 * matches the no-argument Function0 it implements.
 */
package app.auth.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultFormFieldProvider extends Lambda implements Function0 {
    public static final DefaultFormFieldProvider instance = new DefaultFormFieldProvider(0);

    public DefaultFormFieldProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new NoOpFormField();
    }
}
