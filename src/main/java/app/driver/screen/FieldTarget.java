package app.driver.screen;

/**
 * A list item view with an editable title field.
 */
public interface FieldTarget {
}
