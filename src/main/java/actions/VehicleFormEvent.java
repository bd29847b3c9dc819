package actions;

import app.events.VehicleEditEvent;
import app.events.VehicleEditEventType;

/** An event of the vehicle form, handed to the vehicle editor as its event of the same place. */
public final class VehicleFormEvent extends VehicleEditEvent {
    public VehicleFormEvent(VehicleFormAction type, Object payload) {
        super(VehicleEditEventType.values()[type.ordinal()], payload);
    }
}
