/*
 * Progress screen that additionally accepts Runnable work through runOnUi.
 */
package app.ui.contract;

public interface RunnableDispatcher extends ProgressScreen {

    void runOnUi(Runnable runnable);
}
