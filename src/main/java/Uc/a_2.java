package Uc;

import app.di.Provider;

/** The app's Provider under its minified name. */
public interface a_2 extends Provider {
}
