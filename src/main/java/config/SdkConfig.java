package config;

/** The analytics SDK's configuration: the application id it was set up with. */
public final class SdkConfig {
    private static volatile String applicationId;

    private SdkConfig() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        if (applicationId == null) {
            throw new IllegalStateException("The SDK has not been initialized with an application id.");
        }
        return applicationId;
    }
}
