package app.di.component;

import app.AppRoot;

// Holds the application root.
public final class AppHolder {

  public final AppRoot app;

  /**
   * Keeps the reference it is given as is; a null root is not rejected.
   */
  public AppHolder(AppRoot app) {
    this.app = app;
  }
}
