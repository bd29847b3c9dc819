package app.orders;

/** Names an order by its code; the code may be null when the order has no details. */
public final class OrderRef {
    public final String code;

    public OrderRef(String code) {
        this.code = code;
    }
}
