/*
 * Holds a provider that yields the identity function on every get.
 */
package app.inject;

import java.util.function.Function;

public final class Converters {
    public static final ConstantProvider identity = new ConstantProvider(Function.identity());
}
