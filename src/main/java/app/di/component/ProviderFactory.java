/*
 * Hands out one dependency of the application component per instance, chosen by the kind fixed at
 * construction. get switches on kind: kinds 0, 5 and 9 defer to provideApp, and kinds 1, 7 and 10
 * to provideSession. Most other branches read a provider or accessor of the AppComponentImpl and
 * run a Checks call on the result before returning it. Any kind below 0 or above 18 falls to the
 * TimeSyncer default.
 */
package app.di.component;

import checks.Checks;

import platform.ApiClient;
import network.ApiConfig;

import app.format.FormatterContext;

import io.reactivex.rxjava3.core.Scheduler;

import store.SettingsStore;

import app.AppRoot;

import app.provider.AppComponent;
import app.provider.AppComponentImpl;

import config.Config;
import inject.Provider;
import metrics.MetricsRecorder;
import app.settings.AppSettings;
import fallback.PriceSource;
import routes.RouteTable;
import session.EmptyState;
import holder.SessionHolder;
import timesync.TimeSyncer;
import tracking.NoOpTracker;

// Provider over the application component; the kind picks the dependency it hands out.
public final class ProviderFactory implements Provider {

  /**
   * Kinds 0 to 18 each have their own case in get, and every other value, negative included, takes
   * the default branch. ComponentGraph builds this class with kinds 0 to 4.
   */
  public final int kind;

  /**
   * Cast to AppComponentImpl by every kind except 6, so a different AppComponent implementation
   * throws ClassCastException on get.
   */
  public final AppComponent module;

  public ProviderFactory(AppComponent module, int kind) {
    this.kind = kind;
    this.module = module;
  }

  /**
   * All three arms read the same application field and run Checks.check, so the result does not
   * depend on kind. get calls it for kinds 0, 5 and 9.
   */
  public final AppRoot provideApp() {
    int kind = this.kind;
    AppComponent module = this.module;
    switch (kind) {
      case 0:
        {
          AppRoot application = ((AppComponentImpl) module).application;
          Checks.check(application);
          return application;
        }

      case 5:
        {
          AppRoot application = ((AppComponentImpl) module).application;
          Checks.check(application);
          return application;
        }

      default:
        {
          AppRoot application = ((AppComponentImpl) module).application;
          Checks.check(application);
          return application;
        }
    }
  }

  /**
   * Every arm calls sessionHolder(), with no Checks call on the result; get uses it for kinds 1, 7
   * and 10.
   */
  public final SessionHolder provideSession() {
    int kind = this.kind;
    AppComponent module = this.module;
    switch (kind) {
      case 1:
          return ((AppComponentImpl) module).sessionHolder();

      case 7:
          return ((AppComponentImpl) module).sessionHolder();

      default:
          return ((AppComponentImpl) module).sessionHolder();
    }
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    AppComponent module = this.module;
    switch (kind) {
      case 0:
          return provideApp();

      case 1:
          return provideSession();

      // Uses Checks.checkPresent rather than Checks.check on the route table read from the
      // application's components.
      case 2:
        {
          AppComponentImpl componentImpl = (AppComponentImpl) module;
          RouteTable routeTable = (RouteTable) componentImpl.application.components.routeTable.get();
          Checks.checkPresent(routeTable);
          return routeTable;
        }

      // The inner switch sees kind 3 and takes its first arm; both arms read clockProvider and run
      // Checks.check, so the value is the same either way.
      case 3:
        {
          SettingsStore settingsStore;
          switch (kind) {
            case 3:
              settingsStore = (SettingsStore) ((AppComponentImpl) module).clockProvider.get();
              Checks.check(settingsStore);
              break;
            default:
              settingsStore = (SettingsStore) ((AppComponentImpl) module).clockProvider.get();
              Checks.check(settingsStore);
              break;
          }
          return settingsStore;
        }

      // As with kind 3, the inner switch takes its first arm, and both arms return the same
      // checked apiConfig() value.
      case 4:
        {
          ApiConfig apiConfig;
          switch (kind) {
            case 4:
              apiConfig = ((AppComponentImpl) module).apiConfig();
              Checks.check(apiConfig);
              break;
            default:
              apiConfig = ((AppComponentImpl) module).apiConfig();
              Checks.check(apiConfig);
              break;
          }
          return apiConfig;
        }

      case 5:
          return provideApp();

      // The only branch that does not cast module; it returns the static NoOpTracker.INSTANCE
      // after Checks.checkPresent.
      case 6:
        {
          NoOpTracker tracker = NoOpTracker.INSTANCE;
          Checks.checkPresent(tracker);
          return tracker;
        }

      case 7:
          return provideSession();

      // Returns a new EmptyState on each call, so kind 8 hands out a distinct object every time.
      case 8:
        {
          Config config = (Config) ((AppComponentImpl) module).configProvider.get();
          return new EmptyState();
        }

      case 9:
          return provideApp();

      case 10:
          return provideSession();

      case 11:
        {
          PriceSource priceSource = (PriceSource) ((AppComponentImpl) module).priceSourceProvider.get();
          Checks.check(priceSource);
          return priceSource;
        }

      case 12:
        {
          AppSettings appSettings = (AppSettings) ((AppComponentImpl) module).appSettingsProvider.get();
          Checks.check(appSettings);
          return appSettings;
        }

      case 13:
        {
          FormatterContext formatterContext =
              (FormatterContext) ((AppComponentImpl) module).traceRecorderProvider.get();
          Checks.check(formatterContext);
          return formatterContext;
        }

      case 14:
        {
          ApiClient apiClient = (ApiClient) ((AppComponentImpl) module).apiClientProvider.get();
          Checks.check(apiClient);
          return apiClient;
        }

      case 15:
        {
          Scheduler scheduler = ((AppComponentImpl) module).getScheduler();
          Checks.check(scheduler);
          return scheduler;
        }

      case 16:
        {
          MetricsRecorder metricsRecorder = (MetricsRecorder) ((AppComponentImpl) module).getMetricsRecorder();
          Checks.check(metricsRecorder);
          return metricsRecorder;
        }

      // Worked case: kind 17 enters here, the inner switch finds no case 17 and takes default,
      // reading clockProvider exactly as kind 3 does.
      case 17:
        {
          SettingsStore settingsStore;
          switch (kind) {
            case 3:
              settingsStore = (SettingsStore) ((AppComponentImpl) module).clockProvider.get();
              Checks.check(settingsStore);
              break;
            default:
              settingsStore = (SettingsStore) ((AppComponentImpl) module).clockProvider.get();
              Checks.check(settingsStore);
              break;
          }
          return settingsStore;
        }

      // Kind 18 likewise reaches the inner default and returns the same apiConfig() value that
      // kind 4 returns.
      case 18:
        {
          ApiConfig apiConfig;
          switch (kind) {
            case 4:
              apiConfig = ((AppComponentImpl) module).apiConfig();
              Checks.check(apiConfig);
              break;
            default:
              apiConfig = ((AppComponentImpl) module).apiConfig();
              Checks.check(apiConfig);
              break;
          }
          return apiConfig;
        }

      // Reached by any kind outside 0 to 18, for example 19 or -1.
      default:
        {
          TimeSyncer timeSyncer = (TimeSyncer) ((AppComponentImpl) module).limiterProvider.get();
          Checks.check(timeSyncer);
          return timeSyncer;
        }
    }
  }
}
