/*
 * Builds an ApiClient for callers that need a network client.
 */
package app.api;

import app.network.ApiClient;

public interface ApiFactory {
    ApiClient createClient();
}
