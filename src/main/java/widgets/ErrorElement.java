package widgets;

/** A form field that shows a validation error; null clears it. */
public interface ErrorElement {
    void setError(String error);
}
