package app.di.component;

import app.AppRoot;

// Holds the application root.
public final class AppHolder {

  public final AppRoot app;
  /** Set once the driver's auth manager is built; re-authenticates when a refresh requires it. */
  public auth.AuthManager authManager;

  /**
   * Keeps the reference it is given as is; a null root is not rejected.
   */
  public AppHolder(AppRoot app) {
    this.app = app;
  }
}
