/*
 * A UI event typed by CodeAction, with an accompanying payload object.
 */
package actions;

import ui.UiEvent;

public final class CodeEvent extends UiEvent {
    public CodeEvent(CodeAction type, Object payload) {
        super(type, payload);
    }
}
