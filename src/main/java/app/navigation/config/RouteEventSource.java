/*
 * Adds no members to ListItemView and only gives that contract a route-specific type.
 */
package app.navigation.config;

import listing.ListItemView;

public interface RouteEventSource extends ListItemView {
}
