/*
 * Screen-level dependencies: a Clock from getSettings and a UiContext from getMetricsRecorder.
 */
package app.di;

import app.ui.UiContext;
import app.util.Clock;

public interface ScreenDependencies {
    Clock getSettings();

    UiContext getMetricsRecorder();
}
