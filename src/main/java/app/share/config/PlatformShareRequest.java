/*
 * List item view for a share platform row, bound by ShareActionTracker.
 */
package app.share.config;

import app.list.ListItemView;

public interface PlatformShareRequest extends ListItemView {
}
