package factories;

/** Names, by index, what a map presenter requests. */
public final class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
