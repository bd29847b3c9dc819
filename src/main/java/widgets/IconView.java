package widgets;

import elements.ValueElement;

import java.util.function.Function;

/** An icon of a screen state. */
public final class IconView extends ValueElement {
    public IconView(Object owner, Function mapper) {
        super(owner, mapper);
    }

    public void setIcon(Object icon) {
        setValue(icon);
    }
}
