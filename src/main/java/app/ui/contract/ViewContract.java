package app.ui.contract;

/** A widget with a text, an enabled state and a visibility. */
public interface ViewContract {
    void setText(String text);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
