package app.ui.events;

import api.payment.Money;

/**
 * Pairs a Money price with a double ratio; neither value is checked here.
 */
public final class PriceItem {
    public final Money price;
    public final double ratio;

    public PriceItem(Money money, double ratio) {
        this.price = money;
        this.ratio = ratio;
    }
}
