package state;

import app.driver.rx.RouteResolver;
import app.driver.rx.SettingsProvider;
import app.driver.rx.StateSource;

import balance.BalanceRepository;

import java.util.Set;

import pricing.FallbackPolicy;

/**
 * The sources and policies a driver session's data is read through; the balances read through
 * them are kept as a BalanceRepository.
 */
public final class SessionState extends BalanceRepository {
    public final Set remoteSources;
    public final Set localSources;
    public final RouteResolver routeResolver;
    public final StateSource stateSource;
    public final FallbackPolicy fallbackPolicy;
    public final SettingsProvider settingsProvider;

    public SessionState(Set remoteSources, Set localSources, RouteResolver routeResolver, StateSource stateSource,
            FallbackPolicy fallbackPolicy, SettingsProvider settingsProvider) {
        this.remoteSources = remoteSources;
        this.localSources = localSources;
        this.routeResolver = routeResolver;
        this.stateSource = stateSource;
        this.fallbackPolicy = fallbackPolicy;
        this.settingsProvider = settingsProvider;
    }
}
