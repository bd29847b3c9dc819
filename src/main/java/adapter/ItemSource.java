package adapter;

/** Supplies a list's rows: their count, their binding and their clicks. */
public interface ItemSource {
    int getItemCount();

    void bindItem(ItemHolder holder, ItemBinding binding);

    void onItemClick(ItemHolder holder);
}
