/*
 * Binder for a selectable row that keeps the row's root View next to its title and subtitle
 * sheets. Keeping the root lets the whole row be handled, for example for selection, apart from
 * its two text fields. The class is not final, so subclasses may extend it.
 */
package app.driver.ui;

import android.view.View;

import app.orderlist.OrderSectionHolder;

import widgets.FlocashPaymentSheet;

/** Selectable list row with a title and a subtitle. */
public class SelectionBinder implements OrderSectionHolder {
    public final View itemView;
    public final FlocashPaymentSheet titleField;
    public final FlocashPaymentSheet subtitleField;

    public SelectionBinder(View itemView, FlocashPaymentSheet titleField, FlocashPaymentSheet subtitleField) {
        this.itemView = itemView;
        this.titleField = titleField;
        this.subtitleField = subtitleField;
    }
}
