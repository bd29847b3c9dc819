package app.ui.contract;

import app.messages.Message;

/** A widget that shows a value and messages and can be hidden. */
public interface MessageTarget {
    void setValue(Object value);

    void setVisible(boolean visible);

    void showMessage(Message message);
}
