/*
 * Holds the widgets of one transaction row so a list binder can fill them; the constructor only
 * stores them.
 */
package views;

import app.orders2.ItemView;
import app.timeline.ToggleBinder;

import components.BadgeView;
import components.LabelView;

/** A transaction row: time, credit and debit routes (the debit row can be hidden), extra text and badge, subtitle. */
public final class TransactionItemView implements ItemView {
    public final LabelView timeLabel;
    public final LabelView creditLabel;
    /**
     * The debit row as a whole, a badge, separate from debitLabel so the row can be hidden.
     */
    public final BadgeView debitRow;
    public final LabelView debitLabel;
    public final LabelView extraLabel;
    public final BadgeView extraBadge;
    /**
     * A toggle binder rather than a plain label.
     */
    public final ToggleBinder subtitleView;

    /**
     * Arguments go to the fields in this order; several share the LabelView type, so swapped
     * arguments still compile.
     */
    public TransactionItemView(LabelView timeLabel, LabelView creditLabel, BadgeView debitRow, LabelView debitLabel,
            LabelView extraLabel, BadgeView extraBadge, ToggleBinder subtitleView) {
        this.timeLabel = timeLabel;
        this.creditLabel = creditLabel;
        this.debitRow = debitRow;
        this.debitLabel = debitLabel;
        this.extraLabel = extraLabel;
        this.extraBadge = extraBadge;
        this.subtitleView = subtitleView;
    }
}
