/*
 * A code screen event: a CodeEventType and its payload, passed to the UiEvent constructor.
 */
package codestate;

import uicore.UiEvent;

public final class CodeEventMessage extends UiEvent {
    public CodeEventMessage(CodeEventType type, Object payload) {
        super(type, payload);
    }
}
