package environment;

/** The server the app talks to. */
public final class Environment {
    public final String baseUrl;

    public Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The path resolved against baseUrl, e.g. "api/log/7" on "https://host/" gives "https://host/api/log/7". */
    public String resolveUrl(String path) {
        return baseUrl.endsWith("/") ? baseUrl + path : baseUrl + "/" + path;
    }
}
