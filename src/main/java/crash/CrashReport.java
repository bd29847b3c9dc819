package crash;

/** A crash to upload: its id, the serialized bundle and the client that posts it. */
public final class CrashReport {
    public final String reportId;
    public final String bundle;
    public final Object httpClient;

    public CrashReport(String reportId, String bundle, Object httpClient) {
        this.reportId = reportId;
        this.bundle = bundle;
        this.httpClient = httpClient;
    }
}
