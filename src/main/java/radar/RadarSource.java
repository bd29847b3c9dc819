package radar;

/** The radar of state changes and driver updates; RadarService is the one in use. */
public interface RadarSource {
}
