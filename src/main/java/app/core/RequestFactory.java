/*
 * Declares a RequestSource that builds requests from parameters, accepts settings and exposes its
 * configuration.
 */
package app.core;

import requests.Config;
import requests.Request;

public interface RequestFactory extends RequestSource {
    Request createRequest(RequestParams params);

    void applySettings(Settings settings);

    Config getConfig();
}
