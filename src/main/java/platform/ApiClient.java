package platform;

/** A client of the backend that presenters are given; DefaultApiClient is the one in use. */
public interface ApiClient {
}
