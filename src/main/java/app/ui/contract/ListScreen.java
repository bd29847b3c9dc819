/*
 * List screen contract whose showMessage matches MessageScreen's signature, so one method serves a
 * class implementing both.
 */
package app.ui.contract;

import java.util.function.Consumer;

import message.MessageModel;

public interface ListScreen extends ViewBase {

    void showMessage(MessageModel messageModel);

    void setTitle(String title);

    void close();

    void setSubtitle(String subtitle);

    void bindList(Consumer userAction);
}
