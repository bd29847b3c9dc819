package actions;

import ui.UiEvent;

public final class VehicleFormEvent extends UiEvent {
    public VehicleFormEvent(VehicleFormAction type, Object payload) {
        super(type, payload);
    }
}
