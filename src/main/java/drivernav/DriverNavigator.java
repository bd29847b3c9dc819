package drivernav;

/** Navigator of the driver registration pages. */
public interface DriverNavigator {
}
