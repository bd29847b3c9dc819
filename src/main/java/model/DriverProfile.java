package model;

/** The driver's profile as the session holds it. */
public class DriverProfile {
    public String name;
    public String phone;
    /** The ids of the channels the driver works in; null until the profile has them. */
    public java.util.List<Object> channelIds;
}
