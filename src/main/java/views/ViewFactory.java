package views;

import fieldspecs.FieldSpec;

import java.util.function.Function;

/** Picks a widget of the instant offer screen, by its index, from the host view. */
public final class ViewFactory implements Function<Object, Object> {
    public final int index;

    public ViewFactory(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object host) {
        return ((FieldSpec.Host) host).field(index);
    }
}
