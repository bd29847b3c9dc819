/*
 * List item view for a share setting row, bound by ShareActionTracker kind 0.
 */
package app.share.config;

import app.list.ListItemView;

public interface SocialShareRequest extends ListItemView {
}
