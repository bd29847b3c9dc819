/*
 * Groups the order, offer, job and status repositories in mutable fields, each null until
 * assigned.
 */
package app.model;

import app.repository.JobRepository;
import app.repository.OfferRepository;
import app.repository.OrderRepository;
import app.repository.StatusRepository;

public final class RepositorySet {
    public OrderRepository orders;

    public OfferRepository offers;

    public JobRepository jobs;

    public StatusRepository statuses;
}
