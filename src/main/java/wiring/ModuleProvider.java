package wiring;

import di.Provider;

/**
 * Provides one binding of the application graph from its sources in order: the first source with
 * a value wins, so a configured value is taken before a default after it. kind names the binding
 * (-1 for a module binding).
 */
public final class ModuleProvider implements Provider {
    public final Object module;
    public final Provider[] sources;
    public final int kind;

    public ModuleProvider(Object module, Provider instance, Provider source) {
        this.module = module;
        this.sources = new Provider[] {instance, source};
        this.kind = -1;
    }

    public ModuleProvider(Provider first, Provider second, Provider third, int kind) {
        this.module = null;
        this.sources = new Provider[] {first, second, third};
        this.kind = kind;
    }

    @Override
    public Object get() {
        for (Provider source : sources) {
            Object value = source.get();
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
