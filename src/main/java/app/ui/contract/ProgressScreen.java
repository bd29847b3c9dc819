/*
 * View contract that renders progress from a ModeRecord.
 */
package app.ui.contract;

import mode.ModeRecord;

public interface ProgressScreen extends ViewBase {

    void showProgress(ModeRecord modeRecord);
}
