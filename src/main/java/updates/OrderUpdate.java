package updates;

/** An order with its update status; 1 to 6 are offer outcomes (1 won, 2 won by another, ...). */
public final class OrderUpdate {
    public final Object order;
    public final int status;

    public OrderUpdate(Object order, int status) {
        this.order = order;
        this.status = status;
    }
}
