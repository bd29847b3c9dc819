/*
 * Screen callback contract that adds showMessage for a message wrapper; BaseProfileUpdater
 * implements it.
 */
package profile;

import app.core.ScreenCallback;
import app.messages.MessageWrapper;

public interface ProfileListener
        extends ScreenCallback {
    void showMessage(MessageWrapper message);
}
