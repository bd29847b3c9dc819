package fieldspecs;

import java.util.function.Function;

/** Picks a form's widget, by its index, from the view that hosts the form. */
public final class FieldSpec implements Function<Object, Object> {
    /** A view that holds a form's widgets by index. */
    public interface Host {
        Object field(int index);
    }

    public final int index;

    public FieldSpec(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object view) {
        return ((Host) view).field(index);
    }
}
