/*
 * Keeps one process-wide reporting switch, volatile so every thread sees writes.
 */
package sdk;

public final class FeatureFlags {
    public static volatile boolean reportingEnabled;

    private FeatureFlags() {
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
