package app.navigation;

/** The session's router; screens cast it to the router they need. */
public interface Navigator {
}
