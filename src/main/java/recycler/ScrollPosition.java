package recycler;

/** Where a list is scrolled to: the item index and the offset from its top. */
public final class ScrollPosition {
    public final int index;
    public final int offset;

    public ScrollPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }
}
