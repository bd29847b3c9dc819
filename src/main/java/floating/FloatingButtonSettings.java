package floating;

/** The setting of the floating button that shows the app over others. */
public interface FloatingButtonSettings {
}
