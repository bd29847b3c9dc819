/*
 * An mvi Action typed by CreditActionType, with an attached payload.
 */
package actions;

import mvi.Action;

public final class CreditAction extends Action {
    public CreditAction(CreditActionType type, Object payload) {
        super(type, payload);
    }
}
