/*
 * Adds no members to StateSource and only gives that contract a route-specific type.
 */
package app.navigation.config;

import app.core.StateSource;

public interface RouteStateSource extends StateSource {
}
