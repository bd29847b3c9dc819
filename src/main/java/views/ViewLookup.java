package views;

import fieldspecs.FieldSpec;

import java.util.function.Function;

/** Picks a widget of the trip details screen, by its index, from the host view. */
public final class ViewLookup implements Function<Object, Object> {
    public final int index;

    public ViewLookup(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object host) {
        return ((FieldSpec.Host) host).field(index);
    }
}
