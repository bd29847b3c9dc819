/*
 * Maps an integer code to a vehicle-form, profile, search-type, confirmation or order event,
 * building a new event on each get() call. Codes 0 and 3–5 give vehicle-form events, 8, 10 and
 * 13–15 give profile events, 17–19 give search-type events, 20 gives a confirmation, and 22, 23,
 * 27 and 28 give order events. Every other code, including any outside 0–28, returns null. The
 * order form hands these suppliers to dialog buttons, so its cancel entries (1 and 2) yield null.
 */
package order;

import actions.ConfirmationAction;
import actions.ConfirmationEvent;
import actions.OrderAction;
import actions.OrderEvent;
import actions.ProfileAction;
import actions.ProfileEvent;
import actions.SearchTypeAction;
import actions.SearchTypeEvent;
import actions.VehicleFormAction;
import actions.VehicleFormEvent;

import java.util.function.Supplier;

import ordertracking.LookupMode;

import app.base.ImageSource;

public final class ActionSupplier implements Supplier {
    /**
     * Set once per instance; it selects the event that get() returns.
     */
    public final int action;

    public ActionSupplier(int i) {
        this.action = i;
    }

    @Override
    public final Object get() {
        // These constants are read up front so several cases can share them.
        VehicleFormAction obtainImage = VehicleFormAction.OBTAIN_IMAGE;
        ImageSource camera = ImageSource.CAMERA;
        ImageSource gallery = ImageSource.GALLERY;
        ProfileAction obtainProfileImage = ProfileAction.OBTAIN_IMAGE;
        SearchTypeAction setSearchType = SearchTypeAction.SET_SEARCH_TYPE;
        OrderAction cancelRunningOrder = OrderAction.CANCEL_RUNNING_ORDER;
        int i = this.action;
        switch (i) {
            case 0:
                return new VehicleFormEvent(VehicleFormAction.GOTO_APP_SETTINGS, null);
            case 1:
            case 2:
            case 6:
            default:
                return null;
            case 3:
                // Codes 3 and 4 differ only in the image source: camera or gallery.
                return new VehicleFormEvent(obtainImage, camera);
            case 4:
                return new VehicleFormEvent(obtainImage, gallery);
            case 5:
                return new VehicleFormEvent(VehicleFormAction.DELETE_IMAGE, null);
            case 7:
                return null;
            case 8:
                return new ProfileEvent(ProfileAction.SAVE, null);
            case 9:
                return null;
            case 10:
                return new ProfileEvent(ProfileAction.GOTO_APP_SETTINGS, null);
            case 11:
            case 12:
                return null;
            case 13:
                // The same camera and gallery pair as codes 3 and 4, but for the profile image.
                return new ProfileEvent(obtainProfileImage, camera);
            case 14:
                return new ProfileEvent(obtainProfileImage, gallery);
            case 15:
                return new ProfileEvent(ProfileAction.DELETE_IMAGE, null);
            case 16:
                return null;
            case 17:
                return new SearchTypeEvent(setSearchType, LookupMode.BY_VEHICLE_NUMBER);
            case 18:
                return new SearchTypeEvent(setSearchType, LookupMode.BY_PHONE_NUMBER);
            case 19:
                return new SearchTypeEvent(SearchTypeAction.DISMISS_SET_SEARCH_TYPE, null);
            case 20:
                return new ConfirmationEvent(ConfirmationAction.CONFIRM_SUCCESS, null);
            case 21:
                return null;
            case 22:
                return new OrderEvent(cancelRunningOrder, null);
            case 23:
                return new OrderEvent(OrderAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return null;
            case 27:
                // Gives the same cancel-running-order event as code 22.
                return new OrderEvent(cancelRunningOrder, null);
            case 28:
                return new OrderEvent(OrderAction.ADD_ORDER_TO_CALENDAR, null);
        }
    }
}
