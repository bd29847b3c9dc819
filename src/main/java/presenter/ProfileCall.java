package presenter;

import api.Contacts;
import api.FlowRequest;
import api.ProfileUpdateRequest;
import api.payment.UserProfile;
import app.account.ProfileEditPresenter;
import app.account.ProfileEditPresenter2;
import app.navigation.ScreenTransition;
import app.phone.PhoneNumberParser;
import app.profile.BaseProfilePresenter;
import app.protobuf.schema.ChannelsDataSource;
import app.screens2.DriverOrdersRepository;
import app.screens2.ProfileScreenFactory;

import core.LayoutDirection;

import driver.session.DriverSession;

import java.util.function.Supplier;

import model.DriverProfile;

import profile.ChangeEmailFlow;
import profile.ChangeNumberFlow;

import verification.VerificationConfig;
import verification.VerificationFlow;

/**
 * The profile page's step that builds the driver's personal-info editor (kind 29) with what it
 * works with: the session (from the context), its router, the screens it opens, the phone parser,
 * the country code picker and the save through the session.
 */
public final class ProfileCall implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final DriverProfile profile;

    public ProfileCall(int kind, DriverOrdersRepository repository, DriverProfile profile) {
        this.kind = kind;
        this.repository = repository;
        this.profile = profile;
    }

    @Override
    public Object get() {
        DriverSession session = (DriverSession) repository.cacheHolder.session;
        UserProfile stored = new UserProfile();
        if (profile != null) {
            stored.name = profile.name;
            stored.phone = profile.phone;
        }
        ProfileEditPresenter editor = new ProfileEditPresenter(repository.cacheHolder, stored, true, false, false,
                ScreenTransition.LEFT_TO_RIGHT, session.driverLicense != null);
        // The stored phone is kept in international form, which parses without a code.
        editor.nationalNumber = stored.phone;
        // A changed email or number is confirmed with the server before the profile is saved.
        editor.verifyContacts = true;
        editor.phoneParser = new PhoneNumberParser();
        // The country code pickers list on the page that shows the editor.
        editor.phoneCodeProvider = new BaseProfilePresenter.CodePicker(
                new app.codepicker.PhoneCodePicker(() -> ((app.routing.ActivityRouter) repository.router).activity));
        editor.router = new BaseProfilePresenter.Router() {
            @Override
            public void close() {
                editor.onStop();
                if (editor.onClose != null) {
                    editor.onClose.run();
                }
            }

            @Override
            public app.permissions.PermissionManager permissions() {
                return permissionManager;
            }
        };
        editor.navigator = screen -> verify(editor, screen);
        editor.saver = (update, license) -> {
            ProfileUpdateRequest request = new ProfileUpdateRequest();
            request.profile = driverProfile(session, update, license);
            return session.request(request).ignoreElement();
        };
        return editor;
    }

    /** The session's driver profile with the edited name, avatar, phone and licence. */
    private static ChannelsDataSource driverProfile(DriverSession session, UserProfile update, app.data.DriverLicense license) {
        ChannelsDataSource driver = ((ChannelsDataSource) session.dataSource).copy();
        driver.fullName = update.name;
        driver.avatarData = update.avatar;
        driver.phoneNumber = update.phone;
        if (license != null) {
            driver.license = license.number;
        }
        return driver;
    }

    /**
     * Opens the verification of the changed email ("change_email") or number ("change_number"); once
     * the server confirms it, the driver's profile updater saves the pending profile and contacts,
     * and the editor closes as saved.
     */
    private void verify(ProfileEditPresenter editor, String screen) {
        DriverSession session = (DriverSession) repository.cacheHolder.session;
        ProfileEditPresenter2 updater = (ProfileEditPresenter2) new ProfileScreenFactory(1, repository, true).get();
        UserProfile pending = editor.pendingProfile;
        updater.hasPendingChanges = true;
        updater.pendingProfile = driverProfile(session, pending, editor.pendingLicense);
        updater.pendingContacts = new Contacts(pending.email, pending.phone);
        String identity = editor.pendingIdentity.value;
        // The resend countdown runs on the device's elapsed time, which a change of its clock doesn't move.
        VerificationConfig config = new VerificationConfig(android.os.SystemClock::elapsedRealtime, 1000L, identity, identity);
        FlowRequest request = new FlowRequest(editor.pendingIdentity.type, identity);
        VerificationFlow flow = "change_email".equals(screen)
                ? new ChangeEmailFlow(updater, repository.cacheHolder, config, request, LayoutDirection.LEFT_TO_RIGHT, LayoutDirection.RIGHT_TO_LEFT, 0)
                : new ChangeNumberFlow(updater, repository.cacheHolder, config, request, LayoutDirection.LEFT_TO_RIGHT, LayoutDirection.RIGHT_TO_LEFT, 0);
        editor.disposables.add(repository.execute(editor, () -> flow, code -> repository.show((Integer) code))
                .subscribe(verified -> editor.finish(true)));
    }
}
