package styles;

/** The look of a text label: plain, or marking a good or a bad value. */
public enum TextStatus {
    NORMAL,
    SUCCESS,
    ERROR
}
