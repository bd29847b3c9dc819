package text;

/** The app-wide formatter that the component graph creates once; nothing reads from it yet. */
public final class Formatter {
}
