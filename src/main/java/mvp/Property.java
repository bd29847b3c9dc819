package mvp;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A property of a ToggleState. binder picks, from the attached view, the consumer that shows the
 * value; it runs on each set and on each attach.
 */
public final class Property extends BaseProperty {
    public final ToggleState owner;
    public final Function binder;

    public Property(ToggleState owner, Object value, Function binder) {
        this.owner = owner;
        this.value = value;
        this.binder = binder;
        owner.properties.add(this);
    }

    @Override
    public void set(Object value) {
        super.set(value);
        show(owner.view);
    }

    final void show(Object view) {
        if (view != null && binder.apply(view) instanceof Consumer consumer) {
            consumer.accept(value);
        }
    }
}
