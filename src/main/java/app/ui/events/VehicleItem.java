package app.ui.events;

import api.payment.Money;

/**
 * Pairs an int count with a Money amount, both final and unchecked.
 */
public final class VehicleItem {
    public final int count;
    public final Money amount;

    public VehicleItem(int count, Money money) {
        this.count = count;
        this.amount = money;
    }
}
