package views;

import app.screens2.ActivityLauncher;
import presenter.PresenterView;

/** The view of the driver main screen, opened through its launcher. */
public final class DriverMainView implements PresenterView {
    public final ActivityLauncher launcher;
    public final int kind;

    public DriverMainView(ActivityLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }
}
