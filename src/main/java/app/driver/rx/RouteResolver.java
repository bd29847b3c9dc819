/*
 * Empty interface with no members; it only marks the types that implement it.
 */
package app.driver.rx;

public interface RouteResolver {
}
