package graphics;

/** Loads the icons of a screen. */
public interface IconLoader {
}
