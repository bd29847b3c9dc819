/*
 * Edits a driver's profile on top of BaseProfilePresenter. The constructor publishes which fields
 * may be edited, handleAction turns ProfileEvent ordinals into field updates, pickers, permission
 * requests and the save flow, and updateUi republishes the edited values. Edited name, email,
 * phone numbers, codes, avatar and license number stay in inherited and local fields until the
 * save event validates them and builds a UserProfile. A save either stops on a validation error,
 * asks for a photo or a license, opens a contact-change screen, saves through saveProfile, or
 * finishes with nothing changed.
 */
package app.account;

import app.profile.BaseProfilePresenter;
import app.profile.ImagePermissionCallback;
import app.base.ImageSource;
import app.profile.PhoneCodeConsumer;
import app.profile.ProfileAction;

import app.phone.CountryPhoneCode;
import app.phone.ParsedPhone;

import app.screenevents.LicenseEvent;
import app.screenevents.LicenseEventType;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.data.DriverLicense;

import app.events.ProfileEvent;
import app.events.ProfileEventType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import j$.util.Objects;

import java.io.IOException;

import app.permissions.PermissionManager;
import app.permissions.PermissionType;

import app.ui.UiEvent;
import app.ui.events.LicenseAction;
import app.ui.events.PaymentMethodEvent;

import api.payment.Destination;
import api.payment.IdentityType;
import api.payment.UserProfile;

import app.profileui.ProfileUiKey;
import app.profileui.UserInfo;

import app.cache.CacheHolder;
import app.callbacks.PermissionCallback;
import app.codepicker.PhoneCodeCallback;
import app.codepicker.PhoneCodeRequest;
import app.dispatch.DispatchingCallback;
import app.driver.rx.ActionConsumer;
import app.functions.StatelessLambda;
import app.image.ImageData;
import app.image.ImageResult;
import app.imaging.ImageDecoder;
import app.mappers.CodeMapper;
import app.navigation.ScreenTransition;
import app.phonecodes.PhoneCode;
import app.picker.ImagePicker;
import app.session.Session;
import app.text.AddressFormatter;
import app.tracking.Analytics;
import app.tracking.PhoneKind;
import app.util.Utils;

import driver.session.DriverSession;
import app.protobuf.schema.ChannelsDataSource;

public final class ProfileEditPresenter extends BaseProfilePresenter {
    public final androidx.emoji2.text.r_2 stateObserver = new androidx.emoji2.text.r_2(this);
    /**
     * Whether the license number may be edited; when false, the save skips the license check and
     * never builds a changed license.
     */
    public final boolean licenseEditable;
    /**
     * While lockNavBack is set, this decides whether the back event finishes the screen or asks to
     * confirm logout.
     */
    public final boolean hasBackNavigation;
    public final boolean isReadOnly;
    /**
     * The session's license, read in the constructor only when the license is editable; the save
     * copies it when its number changes.
     */
    public DriverLicense license;
    /**
     * Current edited license number, set from the stored license and then from LICENSE_CHANGED
     * custom events.
     */
    public String licenseNumber;

    /**
     * Publishes edit permissions once: ALLOW_LICENSE_EDIT mirrors the license flag, and the
     * session's phoneEditable value enables both phone fields while its inverse drives SHOW_TITLE.
     * Profile deletion is always disabled here.
     */
    public ProfileEditPresenter(CacheHolder cacheHolder, UserProfile data, boolean hasBackNavigation, boolean firstTime, boolean isReadOnly, ScreenTransition imageSize, boolean license) {
        super(cacheHolder, data, hasBackNavigation, firstTime, imageSize);

        this.licenseEditable = license;
        this.hasBackNavigation = hasBackNavigation;
        this.isReadOnly = isReadOnly;

        sendCustomEvent(LicenseAction.ALLOW_LICENSE_EDIT, license);

        DriverSession data1 = (DriverSession) session();

        // The license is read only when editable; a missing license leaves licenseNumber unset and
        // sends no SET_LICENSE.
        if (license) {
            this.license = (DriverLicense) data1.driverLicense;

            if (this.license != null) {
                String number = this.licenseNumber = this.license.number;

                sendCustomEvent(LicenseAction.SET_LICENSE, number);
            }
        }

        boolean enabled = ((ChannelsDataHolder) data1.channelsData).phoneEditable;

        putValue(ProfileUiKey.ALLOW_DELETE_PROFILE, Boolean.FALSE);
        putValue(ProfileUiKey.SHOW_TITLE, !enabled);

        putValue(ProfileUiKey.ALLOW_EDIT_PHONE, enabled);
        putValue(ProfileUiKey.ALLOW_EDIT_EMERGENCY_PHONE, enabled);
    }

    @Override
    public final void handleAction(UiEvent event) {
        UiEvent uiEvent = (ProfileEvent) event;
        Object field = uiEvent.payload;
        String currentValue = null;

        // Dispatches on the ordinal of the ProfileEvent type; unhandled ordinals fall to default,
        // and the CUSTOM check after the switch runs for every event.
        switch (((ProfileEventType) uiEvent.type).ordinal()) {
            case 0:
                // With lockNavBack set, back either closes the screen (when back navigation
                // exists) or asks to confirm logout; without it, back is treated as a logout
                // click.
                if (lockNavBack) {
                    if (hasBackNavigation) {
                        track(true, "backClicked");
                        finish(false);
                    } else {
                        trigger(ProfileUiKey.CONFIRM_LOGOUT);
                    }
                } else {
                    track(true, "logoutClicked");
                    trigger(ProfileUiKey.CONFIRM_LOGOUT);
                }

                break;

            case 1:
                track(true, "logoutClicked");
                trigger(ProfileUiKey.CONFIRM_LOGOUT);
                break;

            case 2:
                // Ordinal 2 sets the screen transition before closing the router.
                transition = ScreenTransition.LEFT_TO_RIGHT;
                router.close();
                break;

            case 3:
                // The save runs in two steps, each only while the presenter is active: the
                // emergency phone update, then the profile save. An unparseable emergency number
                // breaks out of the whole switch, so the profile save is skipped too.
                if (isActive()) {
                    boolean noEmergencyNumber = AddressFormatter.isBlank(emergencyNationalNumber);

                    ParsedPhone parsedEmergency;

                    if (!noEmergencyNumber) {
                        parsedEmergency = phoneParser.parse(emergencyPhoneCode, emergencyNationalNumber);

                        if (parsedEmergency == null) {
                            trigger(ProfileUiKey.SHOW_EMERGENCY_PHONE_ERROR);
                            break;
                        }
                    } else {
                        parsedEmergency = null;
                    }

                    String emergencyNumber = null;

                    // A blank emergency field is compared and sent as null.
                    if (!noEmergencyNumber && parsedEmergency != null) {
                        emergencyNumber = parsedEmergency.format();
                    }

                    // A running update, kept in emergencyPhoneUpdate, blocks a second one until it
                    // is disposed.
                    Disposable emergencyPhone = emergencyPhoneUpdate;

                    // the emergency phone is saved on its own, only when it differs from the stored one
                    if ((emergencyPhone == null || emergencyPhone.isDisposed())
                            && !Objects.equals(emergencyNumber, ((ChannelsDataHolder) ((DriverSession) session()).channelsData).emergencyPhone)) {
                        setLoading(true);

                        Session session2 = session();
                        // The request is built from the session's channel data with only the
                        // emergency phone replaced.
                        Destination balanceMoney = ((ChannelsDataHolder) ((DriverSession) session2).channelsData).toDestination();

                        balanceMoney.emergencyPhone = emergencyNumber;

                        Completable completable = session2.update(balanceMoney);

                        ProfileAction c = new ProfileAction(this, 0);
                        Completable completable1 = new CompletableDoFinally(completable, c);

                        StatelessLambda f = new StatelessLambda(10);
                        // The update is retried up to Long.MAX_VALUE times for errors the
                        // StatelessLambda(10) predicate accepts; doFinally sits inside the retry,
                        // so ProfileAction(this, 0) runs after each attempt.
                        Flowable flowable = completable1.toFlowable().retry(Long.MAX_VALUE, f);

                        emergencyPhoneUpdate = new CompletableFromPublisher<>(flowable).subscribe();
                    }
                }

                if (isActive()) {
                    // saveDisposable stops a second save from starting while one is running.
                    Disposable phone2 = saveDisposable;

                    if (phone2 == null || phone2.isDisposed()) {
                        // This flag records whether name and phone both passed; both errors can be
                        // shown in one save.
                        boolean phoneNumberVerification;

                        if (AddressFormatter.trimToNull(fullName) == null) {
                            Analytics.send(Analytics.event("PersInfo_EmptyName", analyticsScreen));

                            trigger(ProfileUiKey.SHOW_USER_NAME_ERROR);
                            phoneNumberVerification = false;
                        } else {
                            phoneNumberVerification = true;
                        }

                        if (phoneParser.parse(phoneCode, nationalNumber) == null) {
                            trigger(ProfileUiKey.SHOW_USER_PHONE_ERROR);
                            phoneNumberVerification = false;
                        }

                        // Clearing an email the stored profile already has is an error and stops
                        // the save, even when name and phone are valid.
                        if (email == null && profile.email != null) {
                            trigger(ProfileUiKey.SHOW_USER_EMAIL_ERROR);
                        } else if (phoneNumberVerification) {
                            LicenseAction header;

                            // New drivers must pick an avatar first; otherwise an editable license
                            // needs a non-blank number, or REQUEST_LICENSE is sent.
                            if (((ChannelsResult) ((DriverSession) session()).profile).isNewDriver && avatarImage == null) {
                                header = LicenseAction.REQUEST_PHOTO;
                            } else {
                                boolean editAccess = licenseEditable;

                                if (!editAccess || AddressFormatter.trimToNull(licenseNumber) != null) {
                                    UserProfile data5;

                                    // The new profile starts as a copy of the stored one so extras
                                    // and options carry over; name, email, phone and avatar are
                                    // then overwritten with the edited values.
                                    if (profile != null) {
                                        data5 = new UserProfile();
                                        data5.name = profile.name;
                                        data5.avatar = profile.avatar;
                                        data5.phone = profile.phone;
                                        data5.email = profile.email;
                                        data5.extras = profile.extras;
                                        data5.options = profile.options;
                                    } else {
                                        data5 = new UserProfile();
                                    }

                                    data5.name = fullName;
                                    data5.email = email;

                                    ParsedPhone result = phoneParser.parse(phoneCode, nationalNumber);
                                    data5.phone = result != null ? result.format() : null;

                                    try {
                                        // If encoding fails, data5.avatar still holds the stored
                                        // avatar copied above, so the edited image is replaced by
                                        // the stored one and the save stops with an error.
                                        data5.avatar = Utils.toBase64(avatarImage);
                                    } catch (IOException var48) {
                                        logger.error("Error on load data from avatar imageData.", var48);
                                        avatarImage = ImageDecoder.fromBase64(data5.avatar);

                                        updateUi();
                                        trigger(ProfileUiKey.SHOW_IMAGE_LOAD_ERROR);
                                        break;
                                    }

                                    DriverLicense license5;
                                    DriverLicense emergencyNumber5;

                                    // A license copy is built only when the license is editable
                                    // and the number changed; null here means no license change.
                                    if (editAccess && !Objects.equals((license5 = license).number, licenseNumber)) {
                                        emergencyNumber5 = license5.copy();
                                        emergencyNumber5.number = licenseNumber;
                                    } else {
                                        emergencyNumber5 = null;
                                    }

                                    // The profile counts as unchanged only when a stored profile
                                    // with a phone exists, name, avatar and email match, and no
                                    // license change is pending.
                                    if (profile != null && profile.phone != null && Objects.equals(profile.name, data5.name)
                                            && Objects.equals(profile.avatar, data5.avatar) && Objects.equals(profile.email, data5.email)
                                            && emergencyNumber5 == null) {
                                        profileChanged = false;
                                    } else {
                                        profileChanged = true;
                                    }

                                    // With verifyContacts on, pendingIdentity (set by the email
                                    // and phone events) is compared with the stored value of the
                                    // same type; a null type leaves currentValue null, so any
                                    // non-null pending value differs.
                                    if (verifyContacts) {
                                        ChannelsDataSource identity = pendingIdentity;
                                        String item80 = identity.value;
                                        IdentityType b2 = identity.type;

                                        if (IdentityType.PHONE == b2) {
                                            if (profile != null) {
                                                currentValue = profile.phone;
                                            }
                                        } else if (IdentityType.EMAIL == b2 && profile != null) {
                                            currentValue = profile.email;
                                        }

                                        // the changed contact has to be confirmed before saving
                                        if (!Objects.equals(item80, currentValue)) {
                                            // E.g. after the phone is edited to a new number, the
                                            // values differ, so the profile and license are parked
                                            // in pendingProfile and pendingLicense and
                                            // change_number opens instead of a save.
                                            pendingProfile = data5;
                                            pendingLicense = emergencyNumber5;

                                            String header1 = pendingIdentity.type == IdentityType.PHONE ? "change_number" : "change_email";

                                            navigator.open(header1);
                                            break;
                                        }
                                    }

                                    // Changed data is saved through saveProfile; an unchanged
                                    // profile only finishes when the stored profile has a name and
                                    // a phone.
                                    if (profileChanged) {
                                        saveProfile(emergencyNumber5, data5.name, data5.avatar);
                                        break;
                                    }

                                    if (profile != null && profile.name != null && profile.phone != null) {
                                        finish(true);
                                    }
                                    break;
                                }

                                header = LicenseAction.REQUEST_LICENSE;
                            }

                            sendCustomEvent(header, null);
                        }
                    }
                }

                break;

            case 4:
                // Name edits are stored through trimToNull.
                fullName = AddressFormatter.trimToNull((String) field);
                break;

            case 6: {
                email = AddressFormatter.trimToNull((String) field);

                // The unchanged-email flag is published as SET_PHONE_ENABLED, and the phone event
                // mirrors this with SET_EMAIL_ENABLED; pendingIdentity follows whichever contact
                // was edited last.
                boolean str16 = emailUnchanged = Objects.equals(email, AddressFormatter.trimToNull(profile.email));

                pendingIdentity = new ChannelsDataSource(IdentityType.EMAIL, email);

                putValue(ProfileUiKey.SET_PHONE_ENABLED, str16);
                break;
            }

            case 8: {
                String emailField = nationalNumber = AddressFormatter.trimToNull((String) field);

                ParsedPhone result2 = phoneParser.parse(phoneCode, emailField);

                String formatted;
                if (result2 != null) {
                    formatted = result2.format();
                } else {
                    formatted = null;
                }

                boolean equals = phoneUnchanged = Objects.equals(AddressFormatter.trimToNull(profile.phone), AddressFormatter.trimToNull(formatted));

                // Input the parser rejects gives a null formatted value and a null identity type;
                // the unchanged flag then holds only when trimToNull of the stored phone is also
                // null.
                pendingIdentity = new ChannelsDataSource(formatted == null ? null : IdentityType.PHONE, formatted);
                putValue(ProfileUiKey.SET_EMAIL_ENABLED, equals);
                break;
            }

            case 9: {
                // Opens the country-code picker prefilled with the current user code; the picked
                // value is mapped by CodeMapper(3) and handed to PhoneCodeConsumer(this, 1), while
                // the emergency picker below uses PhoneKind.EMERGENCY and consumer 0.
                PhoneCode repository1 = phoneCode;

                String value = repository1 != null ? ((CountryPhoneCode) repository1).code : null;

                PhoneKind manageClicked = PhoneKind.USER;

                PhoneCodeRequest eVar = new PhoneCodeRequest(phoneCodeProvider, value, manageClicked, this, 0);
                PhoneCodeCallback callback = new PhoneCodeCallback(phoneCodeProvider, 3);

                Maybe gifFound = phoneCodeProvider.picker.pick(this, eVar, callback);

                CodeMapper transformer = new CodeMapper(3);

                Disposable saveAction = new MaybeMap<>(gifFound, transformer).subscribe(new PhoneCodeConsumer(this, 1));
                disposables.add(saveAction);
                break;
            }

            case 11: {
                // The emergency number is stored as typed, not passed through trimToNull like the
                // other fields.
                String phone = emergencyNationalNumber = (String) field;
                ParsedPhone result6 = phoneParser.parse(emergencyPhoneCode, phone);

                // Call permission is considered only for a parseable, callable number, and
                // callPermissionRequested makes the request happen at most once per presenter.
                if (result6 == null || !AddressFormatter.isCallable(result6.format()) || callPermissionRequested) {
                    break;
                }

                PermissionManager permissionManager2 = router.permissions();
                PermissionType permissionType = PermissionType.CALL_PHONE;

                if (permissionManager2.status(permissionType) != 1) {
                    callPermissionRequested = true;
                    permissionManager2.request(permissionType, new PermissionCallback(7));
                }

                break;
            }

            case 12: {
                PhoneCode repository2 = emergencyPhoneCode;

                String value1 = repository2 != null ? ((CountryPhoneCode) repository2).code : null;

                PhoneKind manageClicked1 = PhoneKind.EMERGENCY;

                PhoneCodeRequest eVar1 = new PhoneCodeRequest(phoneCodeProvider, value1, manageClicked1, this, 0);
                PhoneCodeCallback callback1 = new PhoneCodeCallback(phoneCodeProvider, 3);

                Maybe gifFound1 = phoneCodeProvider.picker.pick(this, eVar1, callback1);

                CodeMapper transformer1 = new CodeMapper(3);

                Disposable saveAction1 = new MaybeMap<>(gifFound1, transformer1).subscribe(new PhoneCodeConsumer(this, 0));
                disposables.add(saveAction1);
                break;
            }

            case 14:
                // Edit-avatar options are offered only while an avatar image is held.
                putValue(ProfileUiKey.SHOW_EDIT_AVATAR_OPTIONS, avatarImage == null ? false : true);
                break;

            case 15:
                onImageResult((ImageResult) field);
                break;

            case 17: {
                ImageSource source = (ImageSource) field;

                // ImageSource ordinal 0 asks for camera permission and any other asks for gallery;
                // both ImagePermissionCallback modes receive the same source.
                PermissionType permission1 = source.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;

                router.permissions().requestAndRun(permission1, new ImagePermissionCallback(this, source, 0), null, new ImagePermissionCallback(this, source, 1));
                break;
            }

            case 18: {
                ImageData imageData = avatarImage;

                // The image is released before the field is cleared, then updateUi republishes the
                // empty avatar.
                if (imageData != null) {
                    imageData.release();
                    avatarImage = null;
                }

                updateUi();
                break;
            }

            case 19:
                ImagePicker persistableMap = (ImagePicker) router.imagePicker;
                persistableMap.launch();
                break;

            default:
                break;
        }

        // Custom events wrap a LicenseEvent; only LICENSE_CHANGED is read, and it updates the
        // license number used by the save.
        if (uiEvent.type == ProfileEventType.CUSTOM) {
            UiEvent cEvent = (LicenseEvent) field;

            if (cEvent.type == LicenseEventType.LICENSE_CHANGED) {
                licenseNumber = (String) cEvent.payload;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        stateObserver.p();

        // The session state subject is mapped through DispatchingCallback(this, 16) into
        // ActionConsumer(this, 11), and the subscription is added to disposables.
        BehaviorSubject subject = ((DriverSession) session()).stateSubject;
        DispatchingCallback callback = new DispatchingCallback(this, 16);

        Disposable[] disposables = {new ObservableMap<>(subject, callback).subscribe(new ActionConsumer(this, 11))};
        this.disposables.addAll(disposables);
    }

    @Override
    public final void onStop() {
        super.onStop();

        stateObserver.q();
    }

    /**
     * Republishes every edited field, null values included; the license number is sent only when
     * the license is editable.
     */
    @Override
    public final void updateUi() {
        UserInfo userInfo = new UserInfo(fullName, email, avatarImage);

        putValue(ProfileUiKey.SHOW_USER_INFO, userInfo);

        putValue(ProfileUiKey.SET_NATIONAL_NUMBER, nationalNumber);

        putValue(ProfileUiKey.SET_EMERGENCY_NATIONAL_NUMBER, emergencyNationalNumber);

        putValue(ProfileUiKey.SET_PHONE_CODE, phoneCode);

        putValue(ProfileUiKey.SET_EMERGENCY_PHONE_CODE, emergencyPhoneCode);

        if (licenseEditable) {
            sendCustomEvent(LicenseAction.SET_LICENSE, licenseNumber);
        }
    }

    /**
     * Custom payloads travel under the single CUSTOM key as a PaymentMethodEvent pairing the
     * LicenseAction with its value.
     */
    public final void sendCustomEvent(LicenseAction licenseAction, Object obj) {
        putValue(ProfileUiKey.CUSTOM, new PaymentMethodEvent(licenseAction, obj));
    }
}
