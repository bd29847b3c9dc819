package app.resources;

/**
 * Icons by name, such as "ARROW_LEFT".
 */
public interface IconSet {
    Object get(String name);
}
