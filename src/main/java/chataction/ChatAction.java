/*
 * A chat screen action: a ChatActionType and its payload, passed to UiAction.
 */
package chataction;

import ui.UiAction;

public final class ChatAction extends UiAction {
    public ChatAction(ChatActionType type, Object payload) {
        super(type, payload);
    }
}
