package app.account;

import driver.session.DriverSession;
import app.orders.di.OrdersComponent;
import app.protobuf.schema.ChannelsResult;

import app.cache.CacheHolder;

import profile.ActionDispatcher;
import presenter.PresenterBase;

import screens.ExcludedScreen;

import service.ServiceState;

import flags.StandaloneScreen;

import navigation.AnimationDirection;
import navigation.AttachedView;
import navigation.ReadyView;

import ui.UiBinding;
import ui.UiContext;

import app.core.ButtonStyle;
import app.core.DialogButton;
import app.di.provider.ServiceComponent;
import app.provider.AppComponentImpl;
import app.format.FormatterContext;
import app.strings.ResourceStrings;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import navigation.ScreenNavigator;

import options.ScreenOptions;

import routing.RouterRegistry;
import routing.ScreenRouter;

import screen.ScreenListModel;

import ui.ContentView;
import ui.DialogData;
import ui.DialogResult;
import ui.LayoutDirection;
import ui.ScreenView;


public abstract class BaseScreen extends PresenterBase {

    public ChannelsResult companyInfo;
    public final ServiceState router;
    public final androidx.emoji2.text.r_2 lifecycleHelper = new androidx.emoji2.text.r_2(this);

    public int layoutMode = 1;

    /** How a screen enters and leaves unless animationDirection says otherwise. */
    public final AnimationDirection defaultAnimationDirection = AnimationDirection.TO_RIGHT;

    /** The screen's texts in the current locale. */
    public final ScreenStrings strings = new ScreenStrings(this);

    /* What the screens built on the driver's session (DriverMainPresenter) read and call. */
    public ScreenOptions screenOptions;
    /** Set by the host that opens the screen. */
    public ScreenServices appContext = new ScreenServices();
    public ScreenListModel listModel;
    /** The result that a dialog closed with its positive button gives. */
    public DialogResult positiveResult;
    public RouterRegistry routerRegistry = new RouterRegistry();
    public boolean isRtl;
    public final Logger logger = Logger.forClass(getClass());
    public int screenState;
    public final Handler mainHandler = handler;
    public ScreenNavigator baseNavigator;
    /** The location requirement the screen checks before going online; set by the host. */
    public app.location.LocationRequirement locationRequirement;
    /** Set once the push notification prompt has been shown, so it is not shown again. */
    public boolean pushShown;
    public boolean channelsHidden;
    /** The session's environment; config.zoneId gives its time zone id. Set by the host. */
    public ScreenEnvironment environment;
    /** The screen's texts, under the name the message lookups use. */
    public final ScreenStrings texts = strings;
    public final List<String> shownDialogs = new ArrayList<>();
    public Object boundView;

    /* What the order and offer screens (DriverOnTheWayController, the booking presenters) read. */
    /** The driver session's texts and formatters, under the names the screens read. */
    public final ServiceState serviceState;
    public final FormatterContext formatterContext;
    /** The settings that formatting follows, such as the measurement system. */
    public final ServiceState preferences;
    /** How the host draws the status bar over the screen; 0 for its default. */
    public int statusBarMode;
    /** The app component's parts that the order and offer screens use. */
    public final AppServices appComponent;
    /** Buttons shared by the screen's dialogs; a dialog's result names its button by identity. */
    public final DialogButton okButton;
    public final DialogButton cancelButton;
    public final DialogButton closeButton;
    public final LoadingIndicator loadingIndicator = new LoadingIndicator();
    /** The attached view, which for an activity is also what activityProvider hands out. */
    public final ViewHolder viewHolder = new ViewHolder(this);
    public final ViewHolder activityProvider = viewHolder;
    /** Subscriptions made while a view is attached; cleared on detach. */
    public final SubscriptionHolder subscriptionHolder = new SubscriptionHolder();

    /** Which of its layouts a screen with several shows; set before injectDependencies runs. */
    public final int variant;

    public BaseScreen(CacheHolder serviceContext) {
        this(serviceContext, 0);
    }

    public BaseScreen(CacheHolder serviceContext, int variant) {
        super(serviceContext);
        this.variant = variant;
        DriverSession driverSession = (DriverSession) getSession();
        // Runs before any subclass field initializer or constructor body, so overrides may only
        // read fields set before super(), and fields they assign must have no initializer or it
        // would overwrite them.
        injectDependencies(driverSession.component);
        // Taken once at construction; onAttach takes companyInfo again on each profile update.
        router = (ServiceState) driverSession.serviceState;
        companyInfo = (ChannelsResult) driverSession.channelsResult;
        serviceState = router;
        OrdersComponent orders = driverSession.component;
        appComponent = orders != null && orders.appComponent instanceof AppComponentImpl
                ? new AppServices((AppComponentImpl) orders.appComponent) : null;
        formatterContext = router;
        preferences = router;
        ResourceStrings texts = router != null ? router.getTranslations() : null;
        okButton = new DialogButton(texts != null ? texts.ok() : null, ButtonStyle.PRIMARY);
        cancelButton = new DialogButton(texts != null ? texts.cancel() : null, ButtonStyle.SECONDARY);
        closeButton = new DialogButton(texts != null ? texts.closeTitle() : null, ButtonStyle.SECONDARY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        subscriptionHolder.clear();
        lifecycleHelper.q();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        DriverSession session = (DriverSession) getSession();

        subscriptions.addAll(session.profileUpdates.subscribe(new ActionDispatcher(11, this, session)));
        // Only the attach side is gated; onDetach calls lifecycleHelper.q() for every screen.
        if (shouldUseEmojiLifecycle()) {
            lifecycleHelper.p();
        }
    }

    public boolean shouldUseEmojiLifecycle() {
        return !(this instanceof ExcludedScreen);
    }

    /**
     * Called from the constructor with the orders component; hands its service component to
     * injectDependencies(ServiceComponent), then the component to inject.
     */
    public void injectDependencies(OrdersComponent screenComponent) {
        if (screenComponent.serviceComponent != null) {
            injectDependencies(screenComponent.serviceComponent);
        }
        inject(screenComponent);
    }

    /** Takes what the screen needs from the service component; screens that need nothing keep this. */
    public void injectDependencies(ServiceComponent component) {
    }

    /** Takes what the screen needs from the orders component; screens that need nothing keep this. */
    public void inject(OrdersComponent component) {
    }

    /** Takes what the screen needs from the driver main component, for screens built from it. */
    public void inject(component.DriverMainComponent component) {
    }

    /** Binds the screen to the views of context. */
    public UiBinding createBinding(UiContext context) {
        return new UiBinding(context);
    }

    public AnimationDirection animationDirection() {
        return defaultAnimationDirection;
    }

    /** Fills the screen's widgets; called once its views exist. */
    public void setupViews() {
    }

    /** Attaches the screen to view. */
    public void onAttach(AttachedView view) {
        onAttach();
    }

    /** Called once view is laid out. */
    public void onReady(ReadyView view) {
    }

    /** Whether the user may close the screen; a standalone screen can't be closed. */
    public boolean isClosable() {
        return !(this instanceof StandaloneScreen);
    }

    /** Starts the screen again after the dialog name closed with result; data is a command kept for it. */
    public void onStart(String dialogName, DialogResult result, DialogData data) {
        onStart();
    }

    public ScreenRouter getRouter() {
        return routerRegistry.getTopRouter(this);
    }

    public LayoutDirection getLayoutDirection() {
        return isRtl ? LayoutDirection.RIGHT_TO_LEFT : LayoutDirection.DEFAULT_SYSTEM;
    }

    /** Events of the screen's own type come here; handleAction(ui.UiEvent) hands them on. */
    public void handleAction(presenter.UiEvent event) {
        super.handleAction(event);
    }

    @Override
    public void handleAction(ui.UiEvent event) {
        if (event instanceof presenter.UiEvent) {
            handleAction((presenter.UiEvent) event);
        } else {
            super.handleAction(event);
        }
    }

    public void setState(Object action, Object value) {
        post(action, value);
    }

    public void sendCommand(Object action) {
        post(action, null);
    }

    /** Draws the screen again from its start. */
    public void invalidate() {
        refresh();
    }

    public void bindView(Object view) {
        boundView = view;
        viewHolder.view = view;
    }

    public void onViewAttached(ScreenView view) {
        bindView(view);
        onAttach();
    }

    public void onViewDetached(ScreenView view) {
        bindView(null);
        onDetach();
    }

    /* The same hooks for the views of the dialogs package, which the order screens are shown in. */
    public void onViewAttached(dialogs.ScreenView view) {
        bindView(view);
        onAttach();
    }

    public void onViewDetached(dialogs.ScreenView view) {
        bindView(null);
        onDetach();
    }

    public void onContentViewAttached(dialogs.ContentView view) {
        bindView(view);
        onAttach();
    }

    public void onContentViewDetached(dialogs.ContentView view) {
        bindView(null);
        onDetach();
    }

    public void onContentAttached(ContentView view) {
        bindView(view);
        onAttach();
    }

    public void onContentDetached(ContentView view) {
        bindView(null);
        onDetach();
    }

    /** Asks the view to show the dialog; true when a view is attached to show it. */
    public boolean showDialog(String name, String title, String message) {
        shownDialogs.add(name);
        showDialog(name, null, title, message, null, null);
        return attached;
    }

    /** Asks the view to close the dialog name. */
    public void dismissDialog(String name) {
        shownDialogs.remove(name);
        post("dismissDialog", name);
    }

    /** Shows a dialog with a title and a message and no buttons of its own. */
    public void showSimpleDialog(String name, String title, String message) {
        showDialog(name, title, message);
    }

    /** Shows a dialog about an order: its title and a message. */
    public void showOrderDialog(String name, String title, String message) {
        showDialog(name, title, message);
    }

    /** Shows a dialog of kind with buttons; cancel is the button that closing it counts as. */
    public void showAlertDialog(String name, Object kind, String title, String message,
            List<? extends DialogButton> buttons, DialogButton cancel) {
        shownDialogs.add(name);
        showDialog(name, kind, title, message, buttons, cancel);
    }

    /** The same as showAlertDialog, for a dialog whose buttons are choices. */
    public void showChoiceDialog(String name, Object kind, String title, String message,
            List<? extends DialogButton> buttons, DialogButton cancel) {
        showAlertDialog(name, kind, title, message, buttons, cancel);
    }

    /** Called when a button of a dialog that this screen showed is clicked; that dialog is closed. */
    public void onDialogButtonClicked(String name, dialogs.ButtonModel button, dialogs.DialogAction action) {
        shownDialogs.remove(name);
    }

    /** Called once when the screen is gone for good: it closes, dropping its subscriptions. */
    public void onDestroy() {
        subscriptionHolder.clear();
        close();
    }

    public void dismissAllDialogs() {
        for (String name : new ArrayList<>(shownDialogs)) {
            dismissDialog(name);
        }
    }
}
