package ordertracking;

/** The order that the driver is serving. */
public interface Order {
}
