/*
 * Hands one permission result back to the profile edit presenter. Kind 0 sends OBTAIN_IMAGE and
 * any other kind sends SHOW_PERMISSION_DECLINED, each carrying the chosen image source. The
 * presenter builds one of each and passes them as the first and last callbacks of a permission
 * request.
 */
package app.account;

import app.base.ImageSource;

import app.ui.events.ProfileEditAction;

public final class AvatarPermissionRunnable implements Runnable {
    public final int kind;
    public final ProfileEditPresenter2 presenter;
    public final ImageSource permissionRequest;

    public AvatarPermissionRunnable(ProfileEditPresenter2 presenter, ImageSource permissionRequest, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ImageSource imageSource = this.permissionRequest;
        ProfileEditPresenter2 profileEditPresenter2 = this.presenter;
        switch (kind) {
            case 0:
                profileEditPresenter2.send(ProfileEditAction.OBTAIN_IMAGE, imageSource);
                return;
            default:
                profileEditPresenter2.send(ProfileEditAction.SHOW_PERMISSION_DECLINED, imageSource);
                return;
        }
    }
}
