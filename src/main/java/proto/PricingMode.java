package proto;

/** How an order is priced; DISABLED means by the tariff only. */
public enum PricingMode {
    DISABLED,
    ENABLED
}
