package data;

/** Settings of the drivers-control mode. */
public class DriversControlSettings {
}
