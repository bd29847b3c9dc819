/*
 * Translates each vehicle form action into its VehicleEditEventType and passes it, with the
 * payload unchanged, to the VehicleEditEvent constructor.
 */
package actions;

import app.events.VehicleEditEvent;
import app.events.VehicleEditEventType;

/** An event of the vehicle form, handed to the vehicle editor as its matching event. */
public final class VehicleFormEvent extends VehicleEditEvent {
    public VehicleFormEvent(VehicleFormAction type, Object payload) {
        // The switch expression has no default, so adding a VehicleFormAction constant without a
        // case here stops compilation. A null type throws NullPointerException.
        super(switch (type) {
            case EXIT -> VehicleEditEventType.BACK_CLICKED;
            case CONFIRM -> VehicleEditEventType.SAVE_CLICKED;
            case EDIT_IMAGE -> VehicleEditEventType.EDIT_IMAGE_CLICKED;
            // Several names differ between the two enums: OBTAIN_IMAGE becomes
            // IMAGE_SOURCE_SELECTED, OPTIONS_CHANGED becomes FEATURES_CHANGED, and
            // GOTO_APP_SETTINGS becomes REFRESH.
            case OBTAIN_IMAGE -> VehicleEditEventType.IMAGE_SOURCE_SELECTED;
            case DELETE_IMAGE -> VehicleEditEventType.REMOVE_IMAGE_CLICKED;
            case MODEL_CHANGED -> VehicleEditEventType.MODEL_CHANGED;
            case COLOR_CHANGED -> VehicleEditEventType.COLOR_CHANGED;
            case YEAR_CHANGED -> VehicleEditEventType.YEAR_CHANGED;
            case PLATE_NUMBER_CHANGED -> VehicleEditEventType.PLATE_CHANGED;
            case LABEL_CHANGED -> VehicleEditEventType.LABEL_CHANGED;
            case PASSENGER_NUMBER_CHANGED -> VehicleEditEventType.PASSENGERS_CHANGED;
            case OPTIONS_CHANGED -> VehicleEditEventType.FEATURES_CHANGED;
            case GOTO_APP_SETTINGS -> VehicleEditEventType.REFRESH;
        }, payload);
    }
}
