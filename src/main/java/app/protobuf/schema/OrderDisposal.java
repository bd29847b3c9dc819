package app.protobuf.schema;

/**
 * Why an order was taken from the driver. Callers pick a message by ordinal(), 0 and 1 having
 * their own strings; FareDetails is the enum that carries it.
 */
public interface OrderDisposal {
    int ordinal();
}
