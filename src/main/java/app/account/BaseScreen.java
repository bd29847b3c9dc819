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


public abstract class BaseScreen extends PresenterBase {

    public ChannelsResult companyInfo;
    public final ServiceState router;
    public final androidx.emoji2.text.r_2 lifecycleHelper = new androidx.emoji2.text.r_2(this);

    public int layoutMode = 1;

    /** How a screen enters and leaves unless animationDirection says otherwise. */
    public final AnimationDirection defaultAnimationDirection = AnimationDirection.TO_RIGHT;

    /** The screen's texts in the current locale. */
    public final ScreenStrings strings = new ScreenStrings(this);

    public BaseScreen(CacheHolder serviceContext) {
        super(serviceContext);
        DriverSession driverSession = (DriverSession) getSession();
        // Runs before any subclass field initializer or constructor body, so overrides may only
        // read fields set before super(), and fields they assign must have no initializer or it
        // would overwrite them.
        injectDependencies(driverSession.component);
        // Taken once at construction; this class never refreshes router or companyInfo afterwards.
        router = (ServiceState) driverSession.serviceState;
        companyInfo = (ChannelsResult) driverSession.companyInfo;
    }

    @Override
    public void onDetach() {
        super.onDetach();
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

    /** Called from the constructor with the orders component; hands on to inject. */
    public void injectDependencies(OrdersComponent screenComponent) {
        inject(screenComponent);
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
}
