/*
 * Sends messages to Android Log under the "FirebasePerformance" tag, but only while the public
 * enabled flag is true, and keeps one lazily created shared instance. The format methods call
 * String.format only after that check. The constructor also makes sure a shared ResponseFactory
 * exists and keeps it as config.
 */
package app.perf2;

import android.util.Log;

import java.util.Locale;

// Writes messages under the "FirebasePerformance" tag, but only while enabled.
public final class PerfLogger {
    /**
     * Starts false, so no method logs anything until a caller sets the flag to true.
     */
    public boolean enabled = false;
    public final ResponseFactory config;

    /**
     * Volatile so that the second check in getInstance sees a fully built logger.
     */
    public static volatile PerfLogger instance;

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public PerfLogger() {
        ResponseFactory factory;
        // The shared ResponseFactory is created on first use.
        synchronized (ResponseFactory.class) {
            // Locking on ResponseFactory.class makes the null check and the assignment one step,
            // so two loggers built at the same time still share one factory.
            if (ResponseFactory.instance == null) {
                ResponseFactory.instance = new ResponseFactory(0);
            }
            factory = ResponseFactory.instance;
        }
        this.config = factory;
    }



    public final void infoFormat(String message, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps digits and separators the same on every device. A format string
            // that does not match args throws IllegalFormatException, but only while enabled.
            String formatted = String.format(Locale.ENGLISH, message, args);
            // getClass() throws NullPointerException if config is null, before anything is logged.
            this.config.getClass();
            Log.i("FirebasePerformance", formatted);
        }
    }

    public final void debugFormat(String message, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, message, args);
            this.config.getClass();
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void warnFormat(String message, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, message, args);
            this.config.getClass();
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void errorFormat(String message, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, message, args);
            this.config.getClass();
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void debug(String message) {
        if (enabled) {
            this.config.getClass();
            Log.d("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            this.config.getClass();
            Log.w("FirebasePerformance", message);
        }
    }
}
