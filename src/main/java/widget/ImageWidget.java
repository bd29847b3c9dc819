/*
 * Adds no state to ValueWidget, so its icon is held in the inherited value field.
 */
package widget;

import java.util.function.Function;

import widgetbase.ValueWidget;

/** A widget showing an icon. */
public final class ImageWidget extends ValueWidget {
    public ImageWidget(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }
}
