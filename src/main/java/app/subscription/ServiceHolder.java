/*
 * Holds one ConfigClient in a final field for passing around.
 */
package app.subscription;

import app.payments.ConfigClient;

public final class ServiceHolder {

    public final ConfigClient service;

    public ServiceHolder(ConfigClient service) {
        this.service = service;
    }
}
