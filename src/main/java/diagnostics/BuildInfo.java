package diagnostics;

/** The build of the running app. */
public final class BuildInfo {
    public final String buildNumber;
    public final String versionName;

    public BuildInfo(String buildNumber, String versionName) {
        this.buildNumber = buildNumber;
        this.versionName = versionName;
    }
}
