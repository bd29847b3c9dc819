/*
 * Marker view contract for the channels screen, adding nothing to BaseView.
 */
package app.channels;

import mvp.BaseView;

public interface ChannelsViewContract extends BaseView {

}
