package datasource;

/** The orders a list presenter shows; flush sends what is pending. */
public interface OrderDataSource extends app.orders.OrderDataSource {
}
