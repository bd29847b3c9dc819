package app.orders;

/** Source of the order store's pending data. */
public interface OrderDataSource {
    /** Sends what is pending before the order status changes. */
    void flush();
}
