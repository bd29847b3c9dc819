package gateway;

/** The API client handed to the offer flows. */
public interface ApiGateway {
}
