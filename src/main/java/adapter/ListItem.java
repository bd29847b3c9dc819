package adapter;

/** A list row model that a diff can compare by identity and by content. */
public abstract class ListItem {
    public abstract boolean areItemsTheSame(ListItem other);

    public abstract boolean areContentsTheSame(ListItem other);
}
