package docview;

import view.ViewAction;

/** An action of the documents view. */
public final class DocumentViewAction extends ViewAction {
    public DocumentViewAction(DocumentActionType type, Object payload) {
        super(type, payload);
    }
}
