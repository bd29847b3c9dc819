/*
 * Each instance supplies one dependency, selected by the index fixed at construction. get() reads
 * the wrapped provider, as an AppRoot in every case but 20, and returns a field, an accessor
 * result or a new object derived from it. Most cases pass the value through Checks.checkNotNull
 * before casting it, and the cast throws ClassCastException when the value has another type.
 * Nothing is stored between calls, so each get() repeats the lookup.
 */
package app.provider;

import checks.Checks;

import report.Reporter;
import report.Storage;

import io.reactivex.rxjava3.core.Scheduler;

import j$.util.Objects;

import telemetry.ConfigBackend;
import telemetry.ConfigSource;
import telemetry.LimitedSampler;
import telemetry.Limiter;
import telemetry.MetricsCache;
import telemetry.Network;
import telemetry.Recorder;
import telemetry.Sampler;
import telemetry.Tracer;

import app.util.Clock;

import app.AppRoot;

import settings.CacheFactory;

import app.core.ChannelsScreen;

import app.format.FormatterContext;

import app.remoteconfig.ConfigFetchState;

import codec.Decoder;

import lifecycle.Lifecycle;

import di.Provider;

import dispatch.Dispatcher;
import dispatch.Interceptor;
import dispatch.Monitor;

import timer.Timer;

import config.AppSettings;

import store.SettingsStore;

import routing.Router;

import fallback.Fallback;

import timesync.TimeSyncer;

import driver.session.DriverSession;

// Supplies one dependency of the application graph, chosen by index.
public final class SwitchProvider implements Provider {
    /**
     * Values 0 to 25 pick a named case. Any other value, 26 included, falls to default and yields
     * the TimeSyncer.
     */
    public final int index;
    public final CacheFactory module;
    /**
     * The source of the AppRoot for every index but 20, where it must yield a ChannelsScreen that
     * is also a DriverSession.
     */
    public final Provider provider;

    public SwitchProvider(CacheFactory module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        CacheFactory module = this.module;
        Provider provider = this.provider;
        switch (index) {
            case 0:
                AppRoot application = (AppRoot) provider.get();
                // module.getClass() throws NullPointerException when module is null; every case
                // does this before building its value.
                module.getClass();
                // A new ConfigSource is made on every call around the graph's configBackend.
                return new ConfigSource((ConfigBackend) application.graph.configBackend.get());
            case 1:
                AppRoot application2 = (AppRoot) provider.get();
                module.getClass();
                Object object = application2.decoder;
                Checks.checkNotNull(object);
                return (Decoder) object;
            case 2:
                AppRoot application3 = (AppRoot) provider.get();
                module.getClass();
                Monitor monitor = (Monitor) application3.graph.monitor.get();
                // A null monitor is returned as is, without a dispatcher. Otherwise it gets the
                // dispatcher from channels.dispatchers.dispatcherHolder, and that assignment is
                // repeated on each call.
                if (monitor != null) {
                    Object object2 = application3.channels.dispatchers.dispatcherHolder.get();
                    monitor.dispatcher = (Dispatcher) object2;
                }
                return monitor;
            case 3:
                AppRoot application4 = (AppRoot) provider.get();
                module.getClass();
                return (Interceptor) application4.graph.interceptor.get();
            case 4:
                AppRoot application5 = (AppRoot) provider.get();
                module.getClass();
                Object object3 = application5.lifecycle;
                Checks.checkNotNull(object3);
                return (Lifecycle) object3;
            case 5:
                AppRoot application6 = (AppRoot) provider.get();
                module.getClass();
                Sampler sampler = application6.sampler();
                Checks.checkNotNull(sampler);
                return sampler;
            case 6:
                AppRoot application7 = (AppRoot) provider.get();
                module.getClass();
                Object object4 = application7.graph.storage.get();
                Checks.checkNotNull(object4);
                return (Storage) object4;
            case 7:
                AppRoot application8 = (AppRoot) provider.get();
                module.getClass();
                // Only checks that recorder is non-null and throws NullPointerException otherwise.
                // The recorder is not returned; each call yields a new Placeholder.
                Objects.requireNonNull(application8.recorder);
                return new Placeholder();
            case 8:
                AppRoot application9 = (AppRoot) provider.get();
                module.getClass();
                Object object5 = application9.timer;
                Checks.checkNotNull(object5);
                return (Timer) object5;
            case 9:
                AppRoot application10 = (AppRoot) provider.get();
                module.getClass();
                Object object6 = application10.appSettings();
                Checks.checkNotNull(object6);
                return (AppSettings) object6;
            case 10:
                AppRoot application11 = (AppRoot) provider.get();
                module.getClass();
                Object object7 = application11.tracer;
                Checks.checkNotNull(object7);
                return (Tracer) object7;
            case 11:
                AppRoot application12 = (AppRoot) provider.get();
                module.getClass();
                Object object8 = application12.graph.reporter.get();
                Checks.checkNotNull(object8);
                return (Reporter) object8;
            case 12:
                AppRoot application13 = (AppRoot) provider.get();
                module.getClass();
                Object object9 = application13.recorder;
                Checks.checkNotNull(object9);
                return (Recorder) object9;
            case 13:
                AppRoot application14 = (AppRoot) provider.get();
                module.getClass();
                Object object10 = application14.channels.serviceState;
                Checks.checkNotNull(object10);
                return (FormatterContext) object10;
            case 14:
                AppRoot application15 = (AppRoot) provider.get();
                module.getClass();
                Object object11 = application15.scheduler();
                Checks.checkNotNull(object11);
                return (Scheduler) object11;
            case 15:
                AppRoot application16 = (AppRoot) provider.get();
                module.getClass();
                Object object12 = application16.fallback;
                Checks.checkNotNull(object12);
                return (Fallback) object12;
            case 16:
                AppRoot application17 = (AppRoot) provider.get();
                module.getClass();
                Object object13 = application17.graph.networkSource.get();
                Checks.checkNotNull(object13);
                return (Network) object13;
            case 17:
                AppRoot application18 = (AppRoot) provider.get();
                module.getClass();
                Object object14 = application18.settingsStore;
                Checks.checkNotNull(object14);
                return (SettingsStore) object14;
            case 18:
                AppRoot application19 = (AppRoot) provider.get();
                module.getClass();
                Object object15 = application19.router();
                Checks.checkNotNull(object15);
                return (Router) object15;
            case 19:
                AppRoot application20 = (AppRoot) provider.get();
                module.getClass();
                Object object16 = application20.graph.fetchSource.get();
                Checks.checkNotNull(object16);
                return (ConfigFetchState) object16;
            case 20:
                ChannelsScreen channels = (ChannelsScreen) provider.get();
                module.getClass();
                // The cast throws ClassCastException unless the ChannelsScreen is a DriverSession.
                // AppComponentImpl builds this index over its index-22 provider, which is where
                // the ChannelsScreen comes from.
                return ((DriverSession) channels).getPendingState();
            case 21:
                AppRoot application21 = (AppRoot) provider.get();
                module.getClass();
                Object object17 = application21.clock;
                Checks.checkNotNull(object17);
                return (Clock) object17;
            case 22:
                AppRoot application22 = (AppRoot) provider.get();
                module.getClass();
                Object object18 = application22.channels;
                Checks.checkNotNull(object18);
                return (ChannelsScreen) object18;
            case 23:
                AppRoot application23 = (AppRoot) provider.get();
                module.getClass();
                Object object19 = application23.limiter();
                Checks.checkNotNull(object19);
                return (Limiter) object19;
            case 24:
                LimitedSampler provided;
                AppRoot application24 = (AppRoot) provider.get();
                module.getClass();
                // Unlike case 23, limiter()'s result is not checked before it is wrapped, and each
                // call makes a new LimitedSampler.
                provided = new LimitedSampler(application24.limiter());
                return provided;
            case 25:
                AppRoot application25 = (AppRoot) provider.get();
                module.getClass();
                Object object20 = application25.metricsCache();
                Checks.checkNotNull(object20);
                return (MetricsCache) object20;
            default:
                AppRoot application26 = (AppRoot) provider.get();
                module.getClass();
                // Reached by any index outside 0 to 25.
                Object object21 = application26.timeSyncer;
                Checks.checkNotNull(object21);
                return (TimeSyncer) object21;
        }
    }
}
