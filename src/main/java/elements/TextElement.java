package elements;

import java.util.function.Function;

/** An element that shows a text. */
public class TextElement extends ValueElement {
    public TextElement(Object owner, Function mapper) {
        super(owner, mapper);
    }

    public final void setText(String text) {
        setValue(text);
    }
}
