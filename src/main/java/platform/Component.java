package platform;

/** A part of the app that the component graph builds and holds. */
public interface Component {
}
