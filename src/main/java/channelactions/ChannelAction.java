/*
 * A channel screen event: a ChannelActionType and its payload, passed to UiEvent.
 */
package channelactions;

import uistate.UiEvent;

public final class ChannelAction extends UiEvent {
    public ChannelAction(ChannelActionType type, Object payload) {
        super(type, payload);
    }
}
