package app.profile;

import app.base.ImageSource;
import app.profileui.ProfileUiKey;

/** Runs a permission outcome: kind 0 asks the view for the image, others report the refusal. */
public final class ImagePermissionCallback implements Runnable {
    public final BaseProfilePresenter presenter;

    public final ImageSource source;

    public final int kind;

    public ImagePermissionCallback(BaseProfilePresenter presenter, ImageSource source, int kind) {
        this.presenter = presenter;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.putValue(kind == 0 ? ProfileUiKey.OBTAIN_IMAGE : ProfileUiKey.SHOW_PERMISSION_DECLINED, source);
    }
}
