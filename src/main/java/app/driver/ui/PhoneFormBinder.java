package app.driver.ui;

import app.timeline.ToggleBinder;
import app.tripdetails.TripDetailsContract;

import widgets.FlocashPaymentSheet;

/** List row with a name and a tag shown in a toggle. */
public final class PhoneFormBinder implements TripDetailsContract {
    public final FlocashPaymentSheet nameField;
    public final ToggleBinder toggle;

    public PhoneFormBinder(FlocashPaymentSheet nameField, ToggleBinder toggle) {
        this.nameField = nameField;
        this.toggle = toggle;
    }
}
