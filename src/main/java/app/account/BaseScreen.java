package app.account;

import driver.session.DriverSession;
import app.orders.di.OrdersComponent;
import app.protobuf.schema.ChannelsResult;

import app.cache.CacheHolder;

import profile.ActionDispatcher;
import presenter.PresenterBase;

import screens.ExcludedScreen;

import service.ServiceState;


public abstract class BaseScreen extends PresenterBase {

    public ChannelsResult companyInfo;
    public final ServiceState router;
    public final androidx.emoji2.text.r_2 lifecycleHelper = new androidx.emoji2.text.r_2(this);

    public int layoutMode = 1;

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

    public abstract void injectDependencies(OrdersComponent screenComponent);
}
