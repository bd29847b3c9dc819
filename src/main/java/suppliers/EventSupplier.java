package suppliers;

import java.util.function.Supplier;

import actions.VehicleFormAction;
import actions.VehicleFormEvent;

/**
 * The event a button of the vehicle form's notices sends (OrderFormPresenter 25 to 29). 27 is the
 * confirm button of the connection error of a failed update (case 11, with cancel 26); no line
 * names its event, and it sends the form's CONFIRM (its save button's event), so a confirm saves
 * again. 25, 26, 28 and 29 are OK or cancel buttons and send none.
 */
public final class EventSupplier implements Supplier<Object> {
    public final int index;

    public EventSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        return index == 27 ? new VehicleFormEvent(VehicleFormAction.CONFIRM, null) : null;
    }
}
