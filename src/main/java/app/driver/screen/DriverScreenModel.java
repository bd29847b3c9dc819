/*
 * Holds the driver payment screen's state: a saving flag, the page state and one field object per
 * amount, text or payment value shown. bindView lets the base class bind first, then shows the
 * progress control while saving and the content control otherwise.
 */
package app.driver.screen;

import fields.AmountValue;
import fields.DataSource;
import fields.FeatureContext;
import fields.PageState;
import fields.PaymentValue;
import fields.TextValue;

import screenmodel.BaseScreenModel;

public final class DriverScreenModel extends BaseScreenModel {
    public boolean isSaving;
    public PageState pageState;
    public TextValue costField;
    public TextValue extrasField;
    public DataSource paymentMethodField;
    public AmountValue discountField;
    public TextValue fareField;
    public TextValue tipField;
    public AmountValue totalField;
    public TextValue notesField;
    public AmountValue taxField;
    public AmountValue feeField;
    public AmountValue tripCostField;
    public PaymentValue paymentField;

    public DriverScreenModel(FeatureContext feature) {
        super(feature);
    }

    @Override
    public final void bindView(Object obj) {
        DriverPaymentView view = (DriverPaymentView) obj;
        super.bindView(view);
        // With a null view the base binding still runs, but both visibility toggles are skipped.
        if (view != null) {
            progressControl.setVisible(this.isSaving);
            boolean z = !this.isSaving;
            contentControl.setVisible(z);
        }
    }
}
