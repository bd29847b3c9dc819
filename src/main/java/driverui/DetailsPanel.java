package driverui;

/** The order details part of a driver screen. */
public interface DetailsPanel {
}
