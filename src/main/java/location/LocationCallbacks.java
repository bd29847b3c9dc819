package location;

/** A screen that is told about the driver's location. */
public interface LocationCallbacks {
}
