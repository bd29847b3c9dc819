package recipientviews;

import app.sendmoney.ContactSearchView;

import widgets.FlocashPaymentSheet;

/** The row of a recipient in the contact search: name and phone. */
public class ChangeBinder implements ContactSearchView {
    public FlocashPaymentSheet nameField;
    public FlocashPaymentSheet phoneField;
}
