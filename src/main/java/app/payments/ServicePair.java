/*
 * Pairs a ServiceHolder with a ProtoAdapter so both travel as one value; it has no behavior of its
 * own.
 */
package app.payments;

import app.messaging.ProtoAdapter;

import app.subscription.ServiceHolder;

public final class ServicePair {

    public final ServiceHolder primary;
    public final ProtoAdapter secondary;

    public ServicePair(ServiceHolder primary, ProtoAdapter secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
