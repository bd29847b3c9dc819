package adapters;

/** Names which list adapter a list widget builds; kind picks it. */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }
}
