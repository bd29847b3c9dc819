/*
 * Carries one phone verification attempt: the VerificationMethod, a callback and the Session,
 * fixed at construction, as built by ResultMapper kind 0.
 */
package app.payment;

import java.util.function.BiConsumer;

import binding.CacheHolder;

import logging.Logger;

import model.VerificationMethod;

import session.Session;

public final class VerificationRequest {
    public final Logger log = Logger.forClass(VerificationRequest.class);

    public final VerificationMethod method;
    public final BiConsumer callback;
    public final Session session;

    /**
     * Left null by the constructor, as is parent; both are set after creation, if at all.
     */
    public CacheHolder presenter;
    public VerificationRequest parent;

    public VerificationRequest(VerificationMethod method, BiConsumer callback, Session session) {
        this.method = method;
        this.callback = callback;
        this.session = session;
    }
}
