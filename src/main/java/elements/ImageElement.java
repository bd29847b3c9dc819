package elements;

import java.util.function.Function;

/** An element that shows an image. */
public final class ImageElement extends ValueElement {
    public ImageElement(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
