package app.ui.contract;

/** A list on screen: it can be hidden and shows a message while empty. */
public interface ListContract {
    void setEmptyMessage(String message);

    void setVisible(boolean visible);
}
