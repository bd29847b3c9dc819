package app.profile;

import api.payment.UserProfile;
import app.cache.CacheHolder;
import app.data.DriverLicense;
import app.image.ImageData;
import app.image.ImageResult;
import app.imaging.ImageDecoder;
import app.logging.Logger;
import app.navigation.ScreenTransition;
import app.permissions.PermissionManager;
import app.phone.ParsedPhone;
import app.phonecodes.PhoneCode;
import app.profileui.ProfileUiKey;
import app.protobuf.schema.ChannelsDataSource;
import app.session.Session;
import app.tracking.Analytics;
import app.ui.UiEvent;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.HashMap;

/**
 * Profile editing: holds the edited name, email, phones and avatar, publishes what the view shows
 * and saves the profile. Values go to values and their keys to events. The collaborators (session,
 * router, navigator, phone parser and code picker) are set by whoever opens the screen.
 */
public abstract class BaseProfilePresenter {
    public final Logger logger = Logger.forClass(getClass());
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final HashMap values = new HashMap();
    public final PublishSubject events = PublishSubject.create();
    public final CacheHolder cacheHolder;
    /** The profile as stored; edits go to the fields below. */
    public final UserProfile profile;
    public final boolean firstTime;
    /** Back closes the screen only when set; a first-time profile must be saved or logged out. */
    public final boolean lockNavBack;
    public ScreenTransition transition;
    public Session session;
    public Router router;
    public Navigator navigator;
    public PhoneParser phoneParser;
    public CodePicker phoneCodeProvider;
    public Saver saver;
    public String analyticsScreen;
    public String fullName;
    public String email;
    public String nationalNumber;
    public String emergencyNationalNumber;
    public PhoneCode phoneCode;
    public PhoneCode emergencyPhoneCode;
    public ImageData avatarImage;
    public boolean emailUnchanged = true;
    public boolean phoneUnchanged = true;
    public boolean verifyContacts;
    public boolean profileChanged;
    /** Set once the call permission was asked for, so it is asked at most once per screen. */
    public boolean callPermissionRequested;
    /** The contact that changed and must be confirmed before the pending profile is saved. */
    public ChannelsDataSource pendingIdentity;
    public UserProfile pendingProfile;
    public DriverLicense pendingLicense;
    public Disposable saveDisposable;
    public Disposable emergencyPhoneUpdate;
    public boolean active;
    /** True once the screen closed after saving. */
    public boolean saved;
    /** Run when the screen closes; set by the host that shows it, which ends its request code. */
    public Runnable onClose;

    public BaseProfilePresenter(CacheHolder cacheHolder, UserProfile profile, boolean hasBackNavigation, boolean firstTime, ScreenTransition transition) {
        this.cacheHolder = cacheHolder;
        this.profile = profile;
        this.firstTime = firstTime;
        this.lockNavBack = hasBackNavigation && !firstTime;
        this.transition = transition;
        // The subclasses read the session while they are built, so it comes with the context.
        this.session = (Session) cacheHolder.session;
        if (profile != null) {
            fullName = profile.name;
            email = profile.email;
            avatarImage = ImageDecoder.fromBase64(profile.avatar);
        }
    }

    public abstract void handleAction(UiEvent event);

    public abstract void updateUi();

    public final Session session() {
        return session;
    }

    public void onStart() {
        active = true;
        updateUi();
    }

    public void onStop() {
        active = false;
        disposables.clear();
    }

    public final boolean isActive() {
        return active;
    }

    public final void putValue(ProfileUiKey key, Object value) {
        values.put(key, value);
        events.onNext(key);
    }

    public final void trigger(ProfileUiKey key) {
        events.onNext(key);
    }

    public final void setLoading(boolean loading) {
        putValue(ProfileUiKey.SHOW_PROGRESS, loading);
    }

    /** Sends a profile screen event; userAction marks taps as opposed to automatic steps. */
    public final void track(boolean userAction, String name) {
        Analytics.send(Analytics.event(name, analyticsScreen));
    }

    public final void finish(boolean saved) {
        this.saved = saved;
        router.close();
    }

    public final void onImageResult(ImageResult result) {
        // A cancelled pick keeps the current avatar.
        if (result == null || result.image == null) {
            return;
        }
        if (avatarImage != null) {
            avatarImage.release();
        }
        avatarImage = result.image;
        updateUi();
    }

    /** Saves the edited profile with the given name and avatar; license is null when unchanged. */
    public final void saveProfile(DriverLicense license, String name, String avatar) {
        UserProfile update = new UserProfile();
        update.name = name;
        update.avatar = avatar;
        update.email = email;
        ParsedPhone phone = phoneParser.parse(phoneCode, nationalNumber);
        update.phone = phone != null ? phone.format() : null;
        setLoading(true);
        saveDisposable = saver.save(update, license)
                .doFinally(() -> setLoading(false))
                .subscribe(() -> finish(true), error -> {
                    logger.error("Error on save profile.", error);
                    trigger(ProfileUiKey.SHOW_SAVE_ERROR);
                });
    }

    /** Closes the screen and asks for permissions. */
    public abstract static class Router {
        /** The picker for a new avatar. */
        public Object imagePicker;
        /** Asks for the screen's permissions; set by the page that hosts the screen. */
        public PermissionManager permissionManager;

        public abstract void close();

        public abstract PermissionManager permissions();
    }

    /** Opens another screen by name, such as "change_number". */
    public interface Navigator {
        void open(String screen);
    }

    /** Parses a national number for a phone code; null when it does not parse. */
    public interface PhoneParser {
        ParsedPhone parse(PhoneCode code, String nationalNumber);
    }

    /** Offers the phone code picker. */
    public static final class CodePicker {
        public final Picker picker;

        public CodePicker(Picker picker) {
            this.picker = picker;
        }
    }

    /** Shows the picker and gives the picked country code, or nothing when closed. */
    public interface Picker {
        Maybe pick(Object owner, Object request, Object callback);
    }

    /** Stores a profile and, when given, a changed license. */
    public interface Saver {
        Completable save(UserProfile profile, DriverLicense license);
    }
}
