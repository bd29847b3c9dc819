package elements;

import java.util.function.Function;

/** A button with a title; onClick runs on each tap. */
public class ButtonElement extends ValueElement {
    public ButtonElement(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
