/*
 * Row binder that holds two sheet widgets, one for the title and one for the value. It exposes
 * both through the FieldTarget contract.
 */
package app.driver.ui;

import app.driver.screen.FieldTarget;

import widgets.FlocashPaymentSheet;

/** List row with a title and a value. */
public final class EditFormBinder implements FieldTarget {
    public final FlocashPaymentSheet titleField;
    public final FlocashPaymentSheet valueField;

    public EditFormBinder(FlocashPaymentSheet titleField, FlocashPaymentSheet valueField) {
        this.titleField = titleField;
        this.valueField = valueField;
    }
}
