package links;

import core.DialogContent;

import values.ValueAction;

/** Shows the dialog content held as payload. */
public final class VehicleDialogAction extends ValueAction {
    public VehicleDialogAction(DialogContent content) {
        super(content);
    }
}
