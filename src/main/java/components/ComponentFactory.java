package components;

import fieldspecs.FieldSpec;

import java.util.function.Function;

/**
 * Picks a widget of the settings screen for SettingsPresenter; kind (4 to 13) says which. The
 * settings screen whose widgets these are is not in the tree, so the widget is taken from the
 * host view by that index.
 */
public final class ComponentFactory implements Function<Object, Object> {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        return ((FieldSpec.Host) host).field(kind);
    }
}
