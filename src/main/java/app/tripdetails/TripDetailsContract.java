/*
 * Empty interface that only extends ListItemView and adds no members of its own.
 */
package app.tripdetails;

import listitems.ListItemView;

public interface TripDetailsContract extends ListItemView {
}
