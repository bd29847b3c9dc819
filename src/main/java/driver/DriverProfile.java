package driver;

/** The driver's profile; car is null for a driver without one. */
public class DriverProfile {
    public Object car;
}
