/*
 * Builds one of three components on each get() call by pulling dependencies from injected
 * providers in a fixed order and passing them to a constructor. The integer switchId picks the
 * component: 0 gives a RecentEntryStore, 1 an UpdateHub, and every other value a
 * WalletTopUpUiContext. The first constructor accepts any switchId with five providers. The second
 * always sets switchId to 2 and stores a CacheFactory. Every call to get() constructs a new object
 * from whatever the providers return at that moment.
 */
package app.driver.rx;

import app.chat.state.RecentEntryCache;
import app.format.FormatterContext;
import app.util.Clock;
import currency.CurrencyManager;
import inject.InstanceProvider;
import inject.Provider;
import io.reactivex.rxjava3.core.Scheduler;
import payment.mapping.ApplePayPayloadMapper;
import payment.mapping.PayGatePayloadMapper;
import payment.mapping.PayMethodPayloadMapper;
import payment.mapping.ValidatePayloadMapper;
import remote.UpdateRepository;
import repository.RecentEntryConfig;
import repository.RecentEntryRepository;
import repository.RecentEntrySettings;
import settings.CacheFactory;
import sync.UpdateHub;
import timesync.TimeSyncer;
import wallet.WalletTopUpUiContext;

/**
 * Creates one of several components, selected by {@code switchId}.
 */
public final class ComponentProvider implements InstanceProvider {
    /**
     * Only 0 and 1 have their own branch, so 2, 7 or -1 all fall to the default branch and build a
     * WalletTopUpUiContext.
     */
    public final int switchId;

    /**
     * The four provider fields are read by position, so what each one must yield depends on
     * switchId. For example, fourthProvider must yield a RecentEntryCache for 0, a
     * ValidatePayloadMapper for 1 and a Scheduler otherwise.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * Holds a Provider when built by the first constructor, or a CacheFactory when built
     * by the second. Cases 0 and 1 cast it back to Provider before use.
     */
    public final Object dependency;

    /**
     * Any switchId is accepted here. The caller must supply providers whose values match the casts
     * in the chosen branch, because a mismatch shows up only later as a ClassCastException inside
     * get().
     */
    public ComponentProvider(Provider firstProvider,
            Provider secondProvider, Provider thirdProvider, Provider fourthProvider,
            Provider dependency, int switchId) {
        this.switchId = switchId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final RecentEntryConfig config = (RecentEntryConfig) firstProvider.get();
                final RecentEntrySettings settings = (RecentEntrySettings) secondProvider.get();
                final RecentEntryRepository store = (RecentEntryRepository) thirdProvider.get();
                final RecentEntryCache cache = (RecentEntryCache) fourthProvider.get();
                // This case requires dependency to be a Provider. An instance built
                // through the CacheFactory constructor never reaches here, because that
                // constructor fixes switchId to 2.
                final Clock clock = (Clock) ((Provider) dependency).get();
                // Each branch constructs a fresh instance, so two get() calls on the same provider
                // return two distinct components.
                return new RecentEntryStore(config, settings, store, cache, clock);
            }
            case 1: {
                final UpdateRepository repository = (UpdateRepository) firstProvider.get();
                final PayMethodPayloadMapper payMethodMapper = (PayMethodPayloadMapper) secondProvider.get();
                final ApplePayPayloadMapper applePayMapper = (ApplePayPayloadMapper) thirdProvider.get();
                final ValidatePayloadMapper validateMapper = (ValidatePayloadMapper) fourthProvider.get();
                // The fifth dependency is read through the dependency field, so case 1 also relies
                // on the first constructor having stored a Provider there.
                final PayGatePayloadMapper payGateMapper = (PayGatePayloadMapper) ((Provider) dependency).get();
                return new UpdateHub(repository, payMethodMapper, applePayMapper, validateMapper, payGateMapper);
            }
            // This branch reads only the four provider fields, so it works whichever constructor
            // built the instance.
            default: {
                final FormatterContext formatter = (FormatterContext) firstProvider.get();
                final CurrencyManager currencyManager = (CurrencyManager) secondProvider.get();
                final TimeSyncer timeSyncer = (TimeSyncer) thirdProvider.get();
                final Scheduler scheduler = (Scheduler) fourthProvider.get();
                return new WalletTopUpUiContext(formatter, currencyManager, timeSyncer, scheduler);
            }
        }
    }

    /**
     * The argument order differs from the first constructor: the CacheFactory comes first and
     * there is no switchId parameter.
     */
    public ComponentProvider(CacheFactory dependency, Provider firstProvider,
            Provider secondProvider, Provider thirdProvider,
            Provider fourthProvider) {
        this.switchId = 2;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
