/*
 * Reads one value from the object its delegate yields, with the kind fixed at construction
 * deciding which. Kinds 0 to 4 and the default expect an AppRoot and read its components or
 * screen. Kind 5 expects a ScreenComponent that is also a DriverSession. ComponentGraph chains
 * instances, so one may be another's delegate, as with kinds 4, 6 and 5 in turn.
 */
package app.di.component;

import checks.Checks;

import settings.CacheFactory;

import app.AppRoot;

import browser.BrowserLauncher;
import driver.session.DriverSession;
import inject.Provider;
import screen.ScreenComponent;
import text.Formatter;

// Provider over a module and a delegate; the kind picks what is read from the delegate's value.
public final class ProviderFactory2 implements Provider {

  public final int kind;

  public final CacheFactory module;

  /**
   * Queried anew on every get; its value is not kept in this object.
   */
  public final Provider delegate;

  public ProviderFactory2(CacheFactory module, Provider delegate, int kind) {
    this.kind = kind;
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Provider delegate = this.delegate;
    switch (kind) {
      case 0:
        {
          AppRoot application = (AppRoot) delegate.get();
          return androidx.datastore.preferences.protobuf.i_2.v(application.components.performanceTracker.get());
        }

      case 1:
        {
          AppRoot application = (AppRoot) delegate.get();
          String user = (String) application.components.userName.get();
          Checks.checkPresent(user);
          return user;
        }

      case 2:
        {
          AppRoot application = (AppRoot) delegate.get();
          Formatter formatter = (Formatter) application.components.formatter.get();
          Checks.checkPresent(formatter);
          return formatter;
        }

      case 3:
        {
          AppRoot application = (AppRoot) delegate.get();
          BrowserLauncher browserLauncher = (BrowserLauncher) application.components.browserLauncher.get();
          Checks.checkPresent(browserLauncher);
          return browserLauncher;
        }

      case 4:
        {
          AppRoot application = (AppRoot) delegate.get();
          // Passes the delegate's AppRoot through after Checks.checkPresent, which lets a chain
          // add a presence check.
          Checks.checkPresent(application);
          return application;
        }

      case 5:
        {
          ScreenComponent screenComponent = (ScreenComponent) delegate.get();
          // Needs the screen component to also be a DriverSession, otherwise ClassCastException;
          // the pending state is returned without a check.
          return ((DriverSession) screenComponent).getPendingState();
        }

      // Any kind above 5 or below 0 lands here; ComponentGraph's kind 6 reads the AppRoot's screen
      // this way.
      default:
        {
          AppRoot application = (AppRoot) delegate.get();
          ScreenComponent screenComponent = (ScreenComponent) application.screen;
          Checks.checkPresent(screenComponent);
          return screenComponent;
        }
    }
  }
}
