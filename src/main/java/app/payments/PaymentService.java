package app.payments;

import api.payment.Channel;
import app.driver.rx.DeferredLookupObserver;
import app.driver.rx.DriverCacheObserver;
import app.driver.rx.ErrorObserver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.SettingsProvider;
import app.driver.rx.StateSource;
import app.driver.rx.SubscriptionBinder;
import app.crypto.Cipher;
import java.util.Collection;
import java.util.Optional;
import options.PaymentOption;
import holder.HolderRef;
import retry.RetryPolicy;

/** The payment sources and caches a top-up works with. */
public final class PaymentService {
    public final StateSource stateSource;
    public final SettingsProvider settingsProvider;
    public final SubscriptionBinder subscriptionBinder;
    public final GatewayConfig gateway;
    public final Cipher cipher;
    public final DeferredLookupObserver deferredCache;
    public final ScopedCacheObserver subscriptionCache;
    public final ErrorObserver errorObserver;
    public final DriverCacheObserver driverCache;
    public final HolderRef holderRef;
    public final RetryPolicy retryPolicy;
    /** Set by the host: the payment API, the app's deep links and the top-up client. */
    public PaymentApi api;
    public holder.LinkConfig linkConfig;
    public TopUpDependencies dependencies;

    public PaymentService(StateSource stateSource, SettingsProvider settingsProvider, SubscriptionBinder subscriptionBinder,
            GatewayConfig gateway, Cipher cipher, DeferredLookupObserver deferredCache, ScopedCacheObserver subscriptionCache,
            ErrorObserver errorObserver, DriverCacheObserver driverCache, HolderRef holderRef, RetryPolicy retryPolicy) {
        this.stateSource = stateSource;
        this.settingsProvider = settingsProvider;
        this.subscriptionBinder = subscriptionBinder;
        this.gateway = gateway;
        this.cipher = cipher;
        this.deferredCache = deferredCache;
        this.subscriptionCache = subscriptionCache;
        this.errorObserver = errorObserver;
        this.driverCache = driverCache;
        this.holderRef = holderRef;
        this.retryPolicy = retryPolicy;
    }

    /** The first option whose channel is the given one; empty for a null channel. */
    public static Optional findOption(Channel channel, Collection options) {
        if (channel != null) {
            for (Object item : options) {
                if (channel.equals(((PaymentOption) item).channel)) {
                    return Optional.of(item);
                }
            }
        }
        return Optional.empty();
    }
}
