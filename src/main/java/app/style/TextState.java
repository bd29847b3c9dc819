package app.style;

/** Style of a text: normal, success or error. */
public enum TextState {
    NORMAL,
    SUCCESS,
    ERROR
}
