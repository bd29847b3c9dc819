package components;

/**
 * Picks a widget of the settings screen for SettingsPresenter; kind (4 to 13) says which. The
 * settings screen whose widgets these are is not in the tree.
 */
public final class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
