/*
 * View contract that declares only showMessage beyond ViewBase's members.
 */
package app.ui.contract;

import message.MessageModel;

public interface MessageScreen extends ViewBase {

    void showMessage(MessageModel messageModel);
}
