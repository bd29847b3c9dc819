/*
 * An mvi Action typed by AmountActionType, with an optional payload.
 */
package actions;

import mvi.Action;

public final class AmountAction extends Action {
    public AmountAction(AmountActionType type, Object payload) {
        super(type, payload);
    }
}
