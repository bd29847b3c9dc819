package links;

import core.DialogContent;

import values.ValueAction;

/** Shows the dialog content held as payload. */
public final class BalanceDialogAction extends ValueAction {
    public BalanceDialogAction(DialogContent content) {
        super(content);
    }
}
