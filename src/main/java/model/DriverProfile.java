package model;

/** The driver's profile as the session holds it. */
public final class DriverProfile {
    public String name;
    public String phone;
}
