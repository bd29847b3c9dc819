package network;

/** Where the backend API is reached. */
public final class ApiConfig {
    public final String baseUrl;

    public ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
