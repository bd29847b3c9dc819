package customevents;

import ui.UiAction;

/** Wraps a feature's own action under a generic kind. */
public final class TypedAction extends UiAction {
    public TypedAction(ActionKind type, Object payload) {
        super(type, payload);
    }
}
