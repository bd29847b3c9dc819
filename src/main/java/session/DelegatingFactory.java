package session;

import holder.HolderRef;

import inject.InstanceProvider;
import inject.Provider;

/** Kind 2 puts the first provider's value in a new HolderRef; other kinds hand it on as it is. */
public final class DelegatingFactory implements InstanceProvider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public DelegatingFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            HolderRef<Object> ref = new HolderRef<>();
            ref.value = first.get();
            return ref;
        }
        return first.get();
    }
}
