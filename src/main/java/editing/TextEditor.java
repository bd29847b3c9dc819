package editing;

/** Holds the text being edited. */
public final class TextEditor {
    public String text;
}
