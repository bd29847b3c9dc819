/*
 * A view action of the approval screen, typed by ApprovalActionType.
 */
package viewactions;

import view.ViewAction;

public final class ApprovalViewAction extends ViewAction {
    public ApprovalViewAction(ApprovalActionType type, Object payload) {
        super(type, payload);
    }
}
