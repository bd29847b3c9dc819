/*
 * Marker view type for channel rows, adding nothing to ListItemView.
 */
package app.channels;

import listitems.ListItemView;

public interface ChannelItemView extends ListItemView {
}
