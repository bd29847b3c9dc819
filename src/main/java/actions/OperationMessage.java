/*
 * A UI event typed by OperationAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class OperationMessage extends UiEvent {
    public OperationMessage(OperationAction type, Object payload) {
        super(type, payload);
    }
}
