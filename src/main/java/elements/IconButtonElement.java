package elements;

import java.util.function.Function;

/** A button that shows an icon. */
public final class IconButtonElement extends ButtonElement {
    public IconButtonElement(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
