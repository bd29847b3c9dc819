/*
 * Marker view type for share screens, adding nothing to BaseView.
 */
package app.share.config;

import app.base.BaseView;

public interface ShareRequest extends BaseView {
}
