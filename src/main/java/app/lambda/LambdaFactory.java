/*
 * Passes both repositories and kind straight to Patterns.create and returns the Supplier it
 * builds.
 */
package app.lambda;

import app.factories.Patterns;
import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

public final class LambdaFactory {
    public static Supplier create(DriverOrdersRepository navigator, DriverOrdersRepository source, int kind) {
        return Patterns.create(navigator, source, kind);
    }
}
