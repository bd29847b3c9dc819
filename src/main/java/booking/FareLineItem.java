/*
 * Mutable fare line holding its type, money amount, note and percentage.
 */
package booking;

import api.payment.Money;

import domain.LineItemType;
import domain.Percentage;

public final class FareLineItem {
    public LineItemType type;
    public Money amount;
    public String note;
    public Percentage percentage;
}
