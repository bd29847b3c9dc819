package index;

import inject.InstanceProvider;
import inject.Provider;

/**
 * Hands on the component that the source provides; kind names which of the graph's bindings it
 * stands for (17 and 18 on the API config, 19 to 22 on the user session, 23, 24 and 28 on the
 * feature API, 25 to 27 on the route table).
 */
public final class IndexedFactory implements InstanceProvider {
    public final Provider source;
    public final int kind;

    public IndexedFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
