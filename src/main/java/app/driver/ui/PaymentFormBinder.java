/*
 * Binder for one route-step row, holding its four widgets. These are the title, description and
 * badge sheets, plus a FieldBinder for the stop. All four are final fields set in the constructor,
 * and the row is offered through TripDetailsCallbacks.
 */
package app.driver.ui;

import app.tripdetails.TripDetailsCallbacks;

import widgets.FieldBinder;
import widgets.FlocashPaymentSheet;

/** List row of a route step: title, description, stop and badge. */
public final class PaymentFormBinder implements TripDetailsCallbacks {
    public final FlocashPaymentSheet titleField;
    public final FlocashPaymentSheet descriptionField;
    public final FieldBinder stopField;
    public final FlocashPaymentSheet badgeField;

    public PaymentFormBinder(FlocashPaymentSheet titleField, FlocashPaymentSheet descriptionField, FieldBinder stopField, FlocashPaymentSheet badgeField) {
        this.titleField = titleField;
        this.descriptionField = descriptionField;
        this.stopField = stopField;
        this.badgeField = badgeField;
    }
}
