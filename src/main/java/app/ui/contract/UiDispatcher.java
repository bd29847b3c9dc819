/*
 * Content contract taking Runnable work through runOnUi, with the same signature as
 * RunnableDispatcher's.
 */
package app.ui.contract;

public interface UiDispatcher extends ContentBase {

    void runOnUi(Runnable runnable);
}
