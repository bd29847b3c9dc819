/*
 * Groups the three widgets of one list row: a FieldBinder for the mode and two FlocashPaymentSheet
 * text fields.
 */
package forms;

import app.contracts.StateContract;
import widgets.FieldBinder;
import widgets.FlocashPaymentSheet;

/** List row with a mode and two text fields. */
public final class FormBinder implements StateContract {
    public final FieldBinder modeField;
    public final FlocashPaymentSheet firstField;
    public final FlocashPaymentSheet secondField;

    /**
     * Only stores the three widgets; no binding or listener setup happens here.
     */
    public FormBinder(FieldBinder modeField, FlocashPaymentSheet firstField, FlocashPaymentSheet secondField) {
        this.modeField = modeField;
        this.firstField = firstField;
        this.secondField = secondField;
    }
}
