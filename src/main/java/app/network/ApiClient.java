package app.network;

/** A client of the server API, made per session by the API factory. */
public interface ApiClient {
}
