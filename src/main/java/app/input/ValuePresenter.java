package app.input;

/** A screen that returns the value the user entered, or null when none was. */
public class ValuePresenter {
    public Object value;
}
