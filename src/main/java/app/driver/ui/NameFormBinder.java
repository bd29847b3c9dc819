package app.driver.ui;

import texts.TextTarget;

import widgets.FlocashPaymentSheet;

/** List row with a single text. */
public final class NameFormBinder implements TextTarget {
    public final FlocashPaymentSheet textField;

    public NameFormBinder(FlocashPaymentSheet textField) {
        this.textField = textField;
    }
}
