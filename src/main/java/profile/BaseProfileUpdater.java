/*
 * Base presenter for editing a driver profile. updateDriverProfile builds one RxJava Maybe that
 * saves the profile and then the contacts, and subscribes it with ProfileConsumer hooks and a
 * PresenterAction that runs last. Only one update is in flight, because each call and onStop
 * dispose the stored subscription. notifyDriverState pushes driverFlag to the attached
 * ProfileStateView and then calls the onProfileChanged hook; it runs on view attach, on screen
 * events and on flag changes. setRightToLeft keeps layoutDirection in step with rightToLeft and
 * refreshes.
 */
package profile;

import driver.DriverProfile;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;

import api.ContactsUpdateRequest;
import api.ProfileUpdateRequest;
import api.UpdateResult;
import app.AppContext;
import common.PresenterAction;
import core.BaseView;
import core.LayoutDirection;
import core.ProfileRepository;
import core.ScreenEvent;
import core.UpdateResultMapper;
import repository.DriverProfileRepository;
import rx.RxUtils;
import view.ViewState;

public abstract class BaseProfileUpdater extends BasePresenter
        implements ProfileListener {

    public boolean              rightToLeft;
    /**
     * The current update's subscription, disposed before every new update and on stop.
     */
    public Disposable           updateSubscription;
    /**
     * Sent to the view by notifyDriverState and set through setDriverFlag.
     */
    public boolean              driverFlag;
    /** The state the editor's view binds to. */
    public ui.UiState           uiState;

    /**
     * Starts as LEFT_TO_RIGHT and changes only together with rightToLeft, in setRightToLeft.
     */
    public LayoutDirection      layoutDirection;
    /** The screen's context, when it is a screen service context (its permissions and session screen). */
    public final app.cache.CacheHolder context;

    public BaseProfileUpdater(AppContext context) {
        super(context);
        // Any other kind of context leaves this field null.
        this.context = context instanceof app.cache.CacheHolder ? (app.cache.CacheHolder) context : null;
        layoutDirection = LayoutDirection.LEFT_TO_RIGHT;
    }


    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public void onStop() {
        super.onStop();
        RxUtils.dispose(updateSubscription);
    }

    @Override
    public final void onEvent(ScreenEvent event) {
        notifyDriverState();
    }

    @Override
    public final void onViewAttached(BaseView view) {
        // The form is built at most once: later attaches keep the existing uiState, and sessions
        // that are not a ScreenComponent get none.
        if (uiState == null && getSession() instanceof base.ScreenComponent) {
            // The editor's form, built once in the app's UI context (the screens' dependencies).
            app.di.ScreenDependencies dependencies = (app.di.ScreenDependencies) ((base.ScreenComponent) getSession()).sessionRef.value;
            uiState = createUiState((ui.UiContext) dependencies.getMetricsRecorder());
        }
        notifyDriverState();
    }

    public void onProfileChanged() {

    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
        layoutDirection = rightToLeft ? LayoutDirection.RIGHT_TO_LEFT : LayoutDirection.LEFT_TO_RIGHT;
        refresh();
    }

    public final void updateDriverProfile(DriverProfile profile, String driverEmail, String driverPhone) {
        // Cancels any earlier update, so two updates started here never run at once.
        RxUtils.dispose(updateSubscription);

        ProfileRepository repository = getRepository();
        Maybe cd;
        if (repository != null) {
            ContactsUpdateRequest contactsRequest;
            // Contacts are sent only when an email or a phone is given; when both are null there
            // is no contacts step.
            if (driverEmail == null && driverPhone == null) {
                contactsRequest = null;
            } else {
                contactsRequest = new ContactsUpdateRequest();
                contactsRequest.email = driverEmail;
                contactsRequest.phone = driverPhone;
            }
            boolean profileChanged = profile != null;
            boolean contactsChanged = contactsRequest != null;

            if (profileChanged) {
                // A non-null profile needs the repository to be a DriverProfileRepository, or this
                // cast throws ClassCastException.
                DriverProfileRepository driverRepository = (DriverProfileRepository) repository;
                DriverProfile currentProfile;
                Maybe profileSaved;
                // Refuses a profile that drops the car while the stored profile has one: the error
                // is reported and the profile step completes empty, so no contacts update follows
                // either.
                if (profile instanceof DriverProfile && profile.car == null && (currentProfile = (DriverProfile) driverRepository.currentProfile) != null && currentProfile.car != null) {
                    IllegalArgumentException exception = new IllegalArgumentException("Car is null on update driver profile, but previously was not null");
                    driverRepository.logger.report(exception);
                    profileSaved = MaybeEmpty.INSTANCE;
                } else {
                    ProfileUpdateRequest updateRequest = new ProfileUpdateRequest();
                    updateRequest.profile = profile;
                    Maybe profileUpdate = driverRepository.updateProfile(updateRequest);
                    profileSaved = new MaybeMapOptional<>(profileUpdate, new UpdateResultMapper(0));
                }
                // The contacts step depends on the profile result; see kind 0 in
                // ProfileUpdateMapper.
                cd = new MaybeFlatten<>(profileSaved, new ProfileUpdateMapper(contactsChanged, repository, contactsRequest));
            } else if (contactsChanged) {
                // Contacts alone: the contacts result goes through variant 1 of the result mapper,
                // the same mapping used after a profile save.
                cd = repository.updateContacts(contactsRequest).map(new UpdateResultMapper(1));
            } else {
                cd = MaybeEmpty.INSTANCE;
            }
        } else {
            cd = MaybeEmpty.INSTANCE;
        }

        Maybe flow = RxUtils.applySchedulers(cd);
        Consumer noConsumer = Functions.emptyConsumer();
        Action noAction = Functions.EMPTY_ACTION;
        // ProfileConsumer variant 0 runs on subscribe, and success and error go to variants 1 and
        // 2. The PresenterAction runs after success, error, empty completion or disposal. An empty
        // Maybe calls neither consumer, only that final action.
        MaybePeek peek = new MaybePeek<>(flow, new ProfileConsumer(this, 0), noConsumer, noConsumer, noAction, noAction, noAction);
        updateSubscription = new MaybeDoFinally<>(peek, new PresenterAction(this, 2)).subscribe(new ProfileConsumer(this, 1), new ProfileConsumer(this, 2));
    }

    public void setDriverFlag(boolean driverFlag) {
        this.driverFlag = driverFlag;
        notifyDriverState();
    }

    public final void notifyDriverState() {
        ViewState viewState = this.viewState;
        if (viewState.getView() != null) {
            ((ProfileStateView) viewState.getView()).onDriverFlagChanged(driverFlag);
        }
        // The hook runs even when no view is attached.
        onProfileChanged();
    }

    public abstract void prepareFlow();

    /** The update went through: the screen goes on as for a profile that did not change. */
    public void handleStep(UpdateResult result) {
        // Switches to right-to-left layout, which also refreshes the screen.
        setRightToLeft(true);
    }

    /** The update was refused with error. */
    public abstract void handleStep(api.payment.PaymentError error);

    /** Shows image as the screen's current image; null clears it. */
    public abstract void showMessage(app.media.ModeRecord image);

    /** The dialog button whose clicks the screen takes. */
    public app.core.DialogButton listenedButton;

    @Override
    public void setListener(app.core.DialogButton button) {
        listenedButton = button;
    }

    /** Starts the screen, stopping it first if it runs. */
    @Override
    public void start() {
        if (started) {
            onStop();
        }
        onStart();
    }

    /** A message that is an image (or null) becomes the current image; any other goes to the view. */
    @Override
    public void showMessage(app.messages.MessageWrapper message) {
        if (message == null || message instanceof app.media.ModeRecord) {
            showMessage((app.media.ModeRecord) message);
        } else {
            notify(message);
        }
    }
}
