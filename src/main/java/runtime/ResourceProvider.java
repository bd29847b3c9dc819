package runtime;

/** The app's resources, as the profile screen's messages read them. */
public interface ResourceProvider {
}
