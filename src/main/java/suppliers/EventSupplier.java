package suppliers;

import java.util.function.Supplier;

import actions.VehicleFormAction;
import actions.VehicleFormEvent;

/**
 * The event a button of the vehicle form's notices sends (OrderFormPresenter 25 to 29): the confirm
 * of the connection error (27) saves again, as the profile form's retry (ActionSupplier 8) does;
 * the OK and cancel buttons (25, 26, 28, 29) send none.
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
