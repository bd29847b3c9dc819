/*
 * Runs the driver profile edit screen. It loads the session's stored profile into the full name,
 * license and avatar fields, updates those fields from view events and, on save, builds a new
 * profile and hands it to updateDriverProfile. Results go back to the view as ProfileEditAction
 * messages through send and notify. The screen owns the avatar handle, and each replacement
 * releases the old handle first. A photo is picked through a permission request whose outcome
 * returns through AvatarPermissionRunnable.
 */
package app.account;

import app.base.ImageSource;
import profile.BaseProfileUpdater;
import app.events.ProfileEditEventType;
import app.events.ProfileEditEvent;

import app.protobuf.schema.ChannelsDataSource;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import app.permissions.PermissionType;

import app.ui.events.ProfileEditAction;

import api.payment.PaymentError;

import app.ui.UiEvent;
import app.ui.UiContext;
import app.ui.UiState;
import app.cache.CacheHolder;
import app.core.LayoutDirection;
import app.image.DataImage;
import app.media.ImageHandle;
import app.media.ModeRecord;
import app.profile.ProfileViewModel;
import app.text.AddressFormatter;
import app.util.Checks;
import app.di.ScreenDependencies;
import driver.session.DriverSession;
import app.map.SessionHandle;
import codepresenter.PairMapper;

public final class ProfileEditPresenter2 extends profile.DriverProfilePresenter {
    public String fullName;
    public String license;
    /**
     * This field is final and non-null, so getLayoutDirection always returns LEFT_TO_RIGHT and
     * never reaches the default.
     */
    public final LayoutDirection layoutDirection = LayoutDirection.LEFT_TO_RIGHT;
    /**
     * Holds the profile the session had when the screen was built. It is null when the session has
     * none; then onStart loads nothing and a save starts from a new ChannelsDataSource.
     */
    public final ChannelsDataSource profile;

    /**
     * Holds the avatar currently shown, or null when there is no photo; ordinal 2 reports that to
     * the view as false.
     */
    public ImageHandle avatarImage;

    /**
     * Sent to the view once, through ALLOW_EDIT in onStart.
     */
    public final boolean editable;

    public ProfileEditPresenter2(CacheHolder holder, boolean z) {
        super(holder);
        this.avatarImage = null;
        this.profile = (ChannelsDataSource) ((DriverSession) getSession()).dataSource;
        this.editable = z;
        this.mapper = new PairMapper(19);
    }

    @Override
    public final UiState createViewModel(UiContext viewContext) {
        // Builds the view model on the metrics recorder taken from the session's screen
        // dependencies, which is checked non-null first.
        UiContext context = ((ScreenDependencies) ((DriverSession) getSession()).sessionRef.value).getMetricsRecorder();
        Checks.notNull(context);
        return new ProfileViewModel(context, 3);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        LayoutDirection layoutDirection = this.layoutDirection;
        return layoutDirection == null ? defaultLayoutDirection : layoutDirection;
    }

    @Override
    public final void handleAction(UiEvent v) {
        // Events are told apart by the ordinal of their type. Ordinal 6 saves, 7 calls
        // setRightToLeft(false), and every other ordinal reads the payload below.
        int ordinal = ((ProfileEditEventType) ((ProfileEditEvent) v).type).ordinal();
        switch (ordinal) {
            case 6:
                if (isValid()) {
                    // A live update subscription means a save is already under way, so a repeated
                    // save is ignored until that subscription is disposed.
                    Disposable disposable = updateSubscription;
                    if (disposable != null && !disposable.isDisposed()) {
                        break;
                    }
                    // The license must come out of normalize non-null. Otherwise the view gets the
                    // license-required error and no update is built.
                    if (AddressFormatter.normalize(license) == null) {
                        ProfileEditAction profileEditAction = ProfileEditAction.SHOW_LICENSE_REQUIRED_ERROR;
                        send(profileEditAction, Boolean.TRUE);
                    } else {
                        ChannelsDataSource channelsDataSource = this.profile;
                        // The update is built from channelsDataSource.copy(), or from a new
                        // ChannelsDataSource when no profile is stored. Only the name, avatar and
                        // license are set on it here.
                        ChannelsDataSource profileUpdater = channelsDataSource != null ? channelsDataSource.copy() : new ChannelsDataSource();
                        String str = this.fullName;
                        profileUpdater.fullName = AddressFormatter.normalize(str);
                        try {
                            // The avatar bytes are read before the license is set, so a read
                            // failure ends the save with no update sent.
                            profileUpdater.avatarData = Checks.readBytes(this.avatarImage);
                        } catch (IOException e) {
                            // On a read failure the shown avatar is reset to one decoded from the
                            // update's avatarData, which this save has not overwritten. The old
                            // handle is released and a load error is shown.
                            logger.error("Error on load data from avatar imageData.", e);
                            DataImage image = DataImage.create(profileUpdater.avatarData);
                            if (this.avatarImage != null) {
                                this.avatarImage.release();
                            }
                            this.avatarImage = image;
                            ProfileEditAction profileEditAction2 = ProfileEditAction.SET_PROFILE_IMAGE;
                            send(profileEditAction2, image);
                            notify(ProfileEditAction.SHOW_LOAD_IMAGE_ERROR);
                            break;
                        }
                        String str2 = this.license;
                        profileUpdater.license = AddressFormatter.normalize(str2);
                        // A change is detected by comparing string forms. If the rebuilt profile
                        // prints the same as the stored one, setRightToLeft(true) runs instead of
                        // a server update.
                        if (channelsDataSource != null && profileUpdater.toString().equals(channelsDataSource.toString())) {
                            setRightToLeft(true);
                        } else {
                            updateDriverProfile(profileUpdater, null, null);
                        }
                    }
                }
                break;
            case 7:
                setRightToLeft(false);
                break;
            default:
                // Ordinals 0 and 1 store the raw license and name strings; these are normalized
                // only when a save runs.
                Object b = ((ProfileEditEvent) v).payload;
                switch (ordinal) {
                    case 0:
                        this.license = (String) b;
                        break;
                    case 1:
                        this.fullName = (String) b;
                        break;
                    case 2:
                        ProfileEditAction profileEditAction5 = ProfileEditAction.SHOW_EDIT_IMAGE_OPTIONS;
                        ImageHandle imageHandle = this.avatarImage;
                        // The flag tells the view whether an avatar is currently set.
                        send(profileEditAction5, imageHandle != null);
                        break;
                    case 3:
                        ImageSource imageSource = (ImageSource) b;
                        // ImageSource ordinal 0 asks for the camera and any other ordinal for the
                        // gallery. Both callbacks carry the source back into send.
                        PermissionType request = imageSource.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
                        ProfileEditPresenter2 profileEditPresenter2 = this;

                        this.context.permissions().request(request, new AvatarPermissionRunnable(profileEditPresenter2, imageSource, 0), null, new AvatarPermissionRunnable(profileEditPresenter2, imageSource, 1));
                        break;
                    case 4:
                        // Clears the avatar: showMessage(null) releases the current handle and
                        // shows no image.
                        showMessage(null);
                        break;
                    case 5:
                        ((SessionHandle) this.context.mapHandle).refresh();
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Edit permission reaches the view first; the stored values follow only when a profile
        // exists.
        ProfileEditAction profileEditAction = ProfileEditAction.ALLOW_EDIT;
        send(profileEditAction, this.editable);
        ChannelsDataSource channelsDataSource = this.profile;
        if (channelsDataSource != null) {
            String license = channelsDataSource.license;
            this.license = license;
            send(ProfileEditAction.SET_LICENSE, license);
            // Only the name is normalized on load; the license is kept and shown as it came.
            this.fullName = AddressFormatter.normalize(channelsDataSource.fullName);
            send(ProfileEditAction.SET_FULL_NAME, this.fullName);
            // The stored avatar bytes are decoded into the handle the screen now holds and shows.
            DataImage decodedImage = DataImage.create(channelsDataSource.avatarData);
            this.avatarImage = decodedImage;
            send(ProfileEditAction.SET_PROFILE_IMAGE, decodedImage);
        }
    }

    @Override
    public final void prepareFlow() {
        notify(ProfileEditAction.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void handleStep(PaymentError paymentError) {
        // A PaymentError from the update reaches the view as the account update error.
        send(ProfileEditAction.SHOW_UPDATE_ACCOUNT_ERROR, paymentError);
    }

    @Override
    public final void showMessage(ModeRecord image) {
        // The previous avatar is released before the new one is taken, so at most one handle is
        // held; a null image clears the photo.
        ImageHandle imageHandle = this.avatarImage;
        if (imageHandle != null) {
            imageHandle.release();
        }
        this.avatarImage = image;
        send(ProfileEditAction.SET_PROFILE_IMAGE, image);
    }
}
