package adapter;

/** A list row at a position. */
public class ItemHolder {
    public int position;

    public ItemHolder(int position) {
        this.position = position;
    }
}
