/*
 * Declares no members of its own and only extends ScreenView.
 */
package app.timesync;

import app.ui.screen.ScreenView;

public interface SyncTimeView extends ScreenView {}
