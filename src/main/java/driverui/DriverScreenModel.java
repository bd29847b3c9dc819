package driverui;

/** The model a driver activity shows. */
public interface DriverScreenModel {
}
