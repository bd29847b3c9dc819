/*
 * Extends UiCallback with a DialogButton listener setter and a start call.
 */
package app.core;

public interface ScreenCallback extends UiCallback {
    void setListener(DialogButton button);

    void start();
}
