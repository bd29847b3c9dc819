package app.map;

/** The session screen, which reloads its data on refresh. */
public interface SessionHandle {
    void refresh();
}
