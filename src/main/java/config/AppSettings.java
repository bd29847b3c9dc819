/*
 * Extends the app settings with fetched crash-report limits; both constructors pass the main
 * looper to the superclass, and the full one then stores its six values in public mutable fields.
 */
package config;

import android.os.Looper;

import featureflags.FeatureFlags;

import limits.SessionLimits;

/** The app's main-thread handler as the application hands it out. */
public class AppSettings extends app.settings.AppSettings {
    public long expiresAt;
    public SessionLimits sessionLimits;
    public FeatureFlags featureFlags;
    public double uploadRatePerMinute;
    public double backoffBase;
    public int backoffStepSeconds;

    public AppSettings() {
        super(Looper.getMainLooper());
    }

    /** Fetched crash-report settings, valid until expiresAt (epoch millis). */
    public AppSettings(long expiresAt, SessionLimits sessionLimits, FeatureFlags featureFlags,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        // Chaining to this() keeps the main-looper setup in one place before the fields are set.
        this();
        this.expiresAt = expiresAt;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
