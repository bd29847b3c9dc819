package widgets;

/** A text input of a form. */
public interface TextElement {
    void setValue(String text);
}
