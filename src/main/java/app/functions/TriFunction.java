/*
 * A function of three arguments that returns one result.
 */
package app.functions;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
