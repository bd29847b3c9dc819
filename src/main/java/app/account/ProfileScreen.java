/*
 * Runs either the driver profile screen (variant 0) or a settings list (any other variant). The
 * variant chooses the view, the action handling, the attach subscriptions and which dependencies
 * are injected. Both variants route item taps through the orders repository held in useCase, each
 * with its own call and callback code. The profile variant also sends a profile deletion request
 * straight to the API and renders its outcome through EventConsumer. The settings variant builds
 * its item list from the company flag, background restrictions, floating button state and support
 * contacts, and rebuilds it on attach.
 */
package app.account;

import actionmodule.ActionsModule;

import api.ApiClient;

import apiimpl.ApiModule;

import driver.session.DriverSession;
import app.orders.di.OrdersComponent;
import app.protobuf.schema.ChannelsResult;

import approvaldocs.ResultFunctions;

import app.cache.CacheHolder;

import app.driver.rx.ActionConsumer;
import app.driver.rx.DeferredAction;

import checks.Checks;

import confirm.ConfirmCallback;

import deletion.ApiCall;
import deletion.DeleteProfileUseCase;

import errors.ErrorReporter;

import floating.FloatingButtonSettings;

import floatingstore.FloatingButtonStore;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import lambdas.CallFactory;

import messages.MessageMapper;

import model.DeleteProfileRequest;
import model.DriverProfile;
import model.SupportContacts;

import modules.AppModule;

import orders.ContactCall;
import app.screens2.DriverOrdersRepository;
import orders.EditProfileCall;
import orders.OrdersCallback;

import presenter.ContactOptions;
import presenter.ErrorConsumer;
import presenter.ProfileCall;

import app.ui.events.ItemsAction;
import app.ui.events.ProfileAction;

import profilemodule.MessageSource;
import profilemodule.ProfileModule;

import profileview.ProfileItem;
import profileview.ProfileView;

import repository.ProfileRepository;

import restrictions.BackgroundRestrictions;

import restrictionsimpl.BackgroundRestrictionsChecker;

import runtime.RepositoryTask;
import runtime.ResourceProvider;

import settings.SettingsItem;

import settingsview.SettingsToolbarConfig;

import toolbar.ToolbarConfig;

import ui.MaybeMapper;

import util.States;

import view.ScreenView;
import view.ViewAction;
import view.ViewContext;

import viewactions.ProfileActionType;
import viewactions.ProfileViewAction;
import viewactions.SettingsActionType;
import viewactions.SettingsViewAction;

public final class ProfileScreen extends BaseScreen {

    /**
     * Holds a DeleteProfileUseCase in variant 0 and a BackgroundRestrictions otherwise; each
     * branch casts it back to match.
     */
    public Object dataSource;
    /**
     * Read once in the constructor; later session changes do not update it.
     */
    public boolean showSubscriptionDetails;
    /**
     * Set by injectDependencies in every variant and null-checked there.
     */
    public DriverOrdersRepository useCase;
    /**
     * In variant 0, the Disposable of the running delete request, null until one starts; otherwise
     * the FloatingButtonSettings that updateItemList reads.
     */
    public Object subscription;

    /**
     * BaseScreen's constructor sets variant and then calls the injectDependencies override below,
     * so dataSource, useCase and subscription are filled before this body runs. They have no
     * initializers, which keeps those values from being reset after super returns.
     */
    public ProfileScreen(CacheHolder cacheHolder, int variant) {
        // Passed to super(): the base constructor already injects dependencies per variant.
        super(cacheHolder, variant);
        // The profile's items and the settings list (updateItemList) both follow the company's flag.
        showSubscriptionDetails = ((ChannelsResult) ((DriverSession) getSession()).channelsResult).subscriptionDetailsEnabled;
        // Variant 1 only sets the settings toolbar; every other variant sets toolbar 15 and
        // renders the five profile items in this order.
        if (variant != 1) {
            toolbarConfig = new ToolbarConfig(15);
            render(ProfileAction.SHOW_PROFILE_ITEMS,
                    Arrays.asList(ProfileItem.USER_INFO,
                            ProfileItem.WORK_PROFILE,
                            ProfileItem.VEHICLE_INFO,
                            ProfileItem.DOCUMENTS,
                            ProfileItem.DELETE_ACCOUNT)
            );
        } else {
            toolbarConfig = new SettingsToolbarConfig(10);
        }
    }

    @Override
    public final ScreenView createView(ViewContext listener) {
        // Variant 0 gets ProfileView layout 0; every other variant, including 1, gets layout 18.
        switch (variant) {
            case 0:
                return new ProfileView(listener, 0);
            default:
                return new ProfileView(listener, 18);
        }
    }

    @Override
    public final void onViewAction(ViewAction action) {
        // Variant 0 reads actions as ProfileViewAction and all other variants as
        // SettingsViewAction; a mismatched action fails the cast.
        switch (variant) {
            case 0: {
                ViewAction profileAction = (ProfileViewAction) action;
                switch (((ProfileActionType) profileAction.type).ordinal()) {
                    case 0:
                        close();
                        break;
                    case 1:
                        trigger(ProfileAction.REQUEST_CONFIRM_LOGOUT);
                        break;
                    case 2:
                        navigator.openMenu();
                        break;
                    case 3:
                        // A second tap while subscription holds a request does nothing. Nothing in
                        // this method sets subscription back to null.
                        if ((Disposable) subscription == null) {
                            DeleteProfileUseCase deleteUseCase = (DeleteProfileUseCase) dataSource;
                            ApiClient client = (ApiClient) deleteUseCase.repository.call.client;
                            DeleteProfileRequest request = new DeleteProfileRequest();
                            // The request Single is flat-mapped to a Maybe by MaybeMapper 26. A
                            // success delivers a DeleteProfileError that EventConsumer 1 renders,
                            // and an empty result renders nothing.
                            Single single = client.service.deleteProfile(request);
                            MaybeMapper mapper = new MaybeMapper(deleteUseCase, 26);
                            SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, mapper);
                            EventConsumer progress = new EventConsumer(this, 0);
                            // EventConsumer 0 is the onSubscribe hook, so progress shows as soon
                            // as the request is subscribed; every other peek hook is a no-op.
                            MaybePeek peek = new MaybePeek<>(maybe, progress, Functions.emptyConsumer(),
                                    Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                                    Functions.EMPTY_ACTION);
                            // DeferredAction 13 runs after success, completion, error or disposal.
                            Maybe finished = new MaybeDoFinally<>(peek, new DeferredAction(this, 13));
                            EventConsumer failure = new EventConsumer(this, 1);
                            ErrorReporter reporter = errorReporter;
                            // Fails here, before subscribing, if no ErrorReporter is set; errors
                            // then go to ErrorConsumer 14 with that reporter.
                            Objects.requireNonNull(reporter);
                            subscription = finished.subscribe(failure, new ErrorConsumer(reporter, 14));
                        }
                        break;
                    case 4:
                        // Each profile item ordinal starts one orders-repository call with its own
                        // callback code. Ordinals 1, 2 and 3 use EditProfileCall modes 0, 2 and 1,
                        // passing showSubscriptionDetails.
                        switch (((ProfileItem) profileAction.payload).ordinal()) {
                            case 0: {
                                DriverOrdersRepository ordersRepository = useCase;
                                DriverProfile profile = (DriverProfile) ((DriverSession) getSession()).profile;
                                // Item 0 passes the session's current profile, read when the item
                                // is tapped.
                                subscriptions.addAll(ordersRepository.run(this, new ProfileCall(29, ordersRepository, profile),
                                        new OrdersCallback(ordersRepository, 27)).subscribe());
                                break;
                            }
                            case 1: {
                                DriverOrdersRepository ordersRepository = useCase;
                                boolean details = showSubscriptionDetails;
                                subscriptions.addAll(ordersRepository.run(this, new EditProfileCall(0, ordersRepository, details),
                                        new OrdersCallback(ordersRepository, 21)).subscribe());
                                break;
                            }
                            case 2: {
                                DriverOrdersRepository ordersRepository = useCase;
                                boolean details = showSubscriptionDetails;
                                subscriptions.addAll(ordersRepository.run(this, new EditProfileCall(2, ordersRepository, details),
                                        new OrdersCallback(ordersRepository, 25)).subscribe());
                                break;
                            }
                            case 3: {
                                DriverOrdersRepository ordersRepository = useCase;
                                boolean details = showSubscriptionDetails;
                                subscriptions.addAll(ordersRepository.run(this, new EditProfileCall(1, ordersRepository, details),
                                        new OrdersCallback(ordersRepository, 23)).subscribe());
                                break;
                            }
                            case 4: {
                                DriverOrdersRepository ordersRepository = useCase;
                                RepositoryTask task = new RepositoryTask(ordersRepository, 28);
                                ConfirmCallback confirm = new ConfirmCallback(ordersRepository, 11);
                                // Item 4 asks for a confirmation. The result is mapped by
                                // ResultFunctions 13 and filtered by ResultFunctions 16, and only
                                // a value that passes the filter reaches EventConsumer 3, which
                                // triggers the delete confirmation request.
                                Maybe maybe = ordersRepository.confirmations.confirm(this, task, confirm);
                                MaybeMap map = new MaybeMap<>(maybe, new ResultFunctions(13));
                                subscriptions.addAll(new MaybeFilter<>(map, new ResultFunctions(16))
                                        .subscribe(new EventConsumer(this, 3)));
                                break;
                            }
                        }
                        break;
                }
                return;
            }
            default: {
                ViewAction settingsAction = (SettingsViewAction) action;
                int type = ((SettingsActionType) settingsAction.type).ordinal();
                // Settings action 1 closes and 0 opens the tapped item; any other type is ignored.
                if (type != 0) {
                    if (type == 1) {
                        close();
                    }
                } else {
                    // Each settings item ordinal runs one call, built by CallFactory or
                    // ContactCall, with its own callback code.
                    switch (((SettingsItem) settingsAction.payload).ordinal()) {
                        case 0: {
                            DriverOrdersRepository ordersRepository = useCase;
                            subscriptions.addAll(ordersRepository.run(this,
                                    CallFactory.create(ordersRepository, ordersRepository, 25),
                                    new OrdersCallback(ordersRepository, 22)).subscribe());
                            break;
                        }
                        case 1: {
                            DriverOrdersRepository ordersRepository = useCase;
                            subscriptions.addAll(ordersRepository.run(this,
                                    CallFactory.create(ordersRepository, ordersRepository, 24),
                                    new OrdersCallback(ordersRepository, 20)).subscribe());
                            break;
                        }
                        case 2: {
                            DriverOrdersRepository ordersRepository = useCase;
                            subscriptions.addAll(ordersRepository.run(this,
                                    CallFactory.create(ordersRepository, ordersRepository, 22),
                                    new OrdersCallback(ordersRepository, 17)).subscribe());
                            break;
                        }
                        case 3: {
                            DriverOrdersRepository ordersRepository = useCase;
                            // Only item 3 passes a completion action, DeferredAction 29, to
                            // subscribe; the others subscribe with no callbacks.
                            subscriptions.addAll(ordersRepository.run(this,
                                    CallFactory.create(ordersRepository, ordersRepository, 23),
                                    new OrdersCallback(ordersRepository, 19))
                                    .subscribe(new DeferredAction(this, 29)));
                            break;
                        }
                        case 4: {
                            DriverOrdersRepository ordersRepository = useCase;
                            // Support contacts are read from the session when the item is tapped.
                            SupportContacts contacts = ((DriverSession) getSession()).supportContacts;
                            subscriptions.addAll(ordersRepository.run(this, new ContactCall(ordersRepository, contacts, 1),
                                    new OrdersCallback(ordersRepository, 26)).subscribe());
                            break;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onAttach() {
        // Both branches call super.onAttach first, so the base profile subscription is in place
        // before this screen's own.
        switch (variant) {
            case 0:
                super.onAttach();
                // Variant 0 renders the company name again on each profile update through
                // EventConsumer 2.
                subscriptions.addAll(((DriverSession) getSession()).profileUpdates.subscribe(new EventConsumer(this, 2)));
                return;
            default:
                super.onAttach();
                subscriptions.addAll(((DriverSession) getSession()).settingsUpdates.subscribe(new ActionConsumer(this, 29)));
                // The list is built here as well as on settings updates, so it shows on attach
                // without waiting for an update.
                updateItemList();
                return;
        }
    }

    @Override
    public final void injectDependencies(OrdersComponent screenComponent) {
        // Replaces BaseScreen's version entirely, so injectDependencies(ServiceComponent) and
        // inject(OrdersComponent) are not reached for this screen. It runs from BaseScreen's
        // constructor with variant already set.
        switch (variant) {
            case 0: {
                ProfileModule module = (ProfileModule) screenComponent.profileModule;
                // Variant 0 builds the deletion chain: the API client, ApiCall 18,
                // ProfileRepository, and a MessageMapper over the module's resources. It fails
                // early on any null provider.
                ApiClient client = (ApiClient) ((AppModule) ((ApiModule) module.apiModule).appModule).apiClientProvider.get();
                Checks.notNull(client);
                ApiCall call = new ApiCall(client, 18);
                ProfileRepository repo = new ProfileRepository(call);
                ResourceProvider resources = (ResourceProvider) module.resourcesProvider.get();
                Objects.requireNonNull(resources);
                MessageSource messages = new MessageSource(resources);
                MessageMapper message = new MessageMapper(messages, 28);
                dataSource = new DeleteProfileUseCase(repo, message);
                DriverOrdersRepository ordersRepository = ((ActionsModule) screenComponent.actionsModule).ordersRepository();
                Checks.notNull(ordersRepository);
                useCase = ordersRepository;
                return;
            }
            default: {
                AppModule components = (AppModule) screenComponent.appModule;
                // No null check here; updateItemList tests this value for null before using it.
                dataSource = (BackgroundRestrictions) components.restrictionsProvider.get();
                FloatingButtonSettings settings = (FloatingButtonSettings) components.floatingButtonProvider.get();
                Checks.notNull(settings);
                // The settings are kept in subscription, which updateItemList casts to
                // FloatingButtonStore.
                subscription = settings;
                DriverOrdersRepository ordersRepository = ((ActionsModule) screenComponent.actionsModule).ordersRepository();
                Checks.notNull(ordersRepository);
                useCase = ordersRepository;
                return;
            }
        }
    }

    public final void updateItemList() {
        // Items are added in a fixed order: SUBSCRIPTION_DETAILS when the company flag is set,
        // CHANNELS always, BACKGROUND_RESTRICTIONS when any restriction exists, FLOATING_BUTTON
        // always, and GET_IN_TOUCH when contacts are available. For example, with the flag off, no
        // restrictions and no contacts, the list is CHANNELS, FLOATING_BUTTON.
        ArrayList<SettingsItem> list = new ArrayList<>();
        if (showSubscriptionDetails) {
            list.add(SettingsItem.SUBSCRIPTION_DETAILS);
        }
        list.add(SettingsItem.CHANNELS);

        BackgroundRestrictions bgRestrManager = (BackgroundRestrictions) dataSource;
        // The cast to BackgroundRestrictionsChecker fails for any other BackgroundRestrictions
        // implementation.
        if (bgRestrManager != null && !((BackgroundRestrictionsChecker) bgRestrManager).restrictions.isEmpty()) {
            list.add(SettingsItem.BACKGROUND_RESTRICTIONS);
        }

        SettingsItem messageCenter = SettingsItem.FLOATING_BUTTON;
        // state is set on the enum constant itself, so anything else holding FLOATING_BUTTON sees
        // the same value.
        messageCenter.state = States.fromFlag(((FloatingButtonStore) (FloatingButtonSettings) subscription).enabled);
        list.add(messageCenter);

        if (ContactOptions.isAvailable(((DriverSession) getSession()).supportContacts)) {
            list.add(SettingsItem.GET_IN_TOUCH);
        }

        // The whole list replaces the view's items in one render.
        render(ItemsAction.SET_ITEMS, list);
    }
}
