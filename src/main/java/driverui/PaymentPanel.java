package driverui;

/** The payment part of a driver screen. */
public interface PaymentPanel {
}
