/*
 * Forwards an ImageSource to a VehicleEditPresenter when run: mode 0 sends OBTAIN_IMAGE, and any
 * other mode sends SHOW_PERMISSION_DECLINED with the same source.
 */
package app.account;

import app.base.ImageSource;

import app.ui.events.VehicleEditAction;

public final class PresenterActionRunnable implements Runnable {
    public final int mode;
    public final VehicleEditPresenter presenter;
    public final ImageSource imageSource;

    public PresenterActionRunnable(VehicleEditPresenter presenter, ImageSource imageSource, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.imageSource = imageSource;
    }

    @Override
    public final void run() {
        VehicleEditPresenter presenter = this.presenter;
        ImageSource imageSource = this.imageSource;

        // The mode is fixed when the runnable is built, so one instance sends the same action each
        // time it runs.
        switch (this.mode) {
            case 0:
                presenter.send(VehicleEditAction.OBTAIN_IMAGE, imageSource);
                break;

            default:
                presenter.send(VehicleEditAction.SHOW_PERMISSION_DECLINED, imageSource);
                break;
        }
    }
}
