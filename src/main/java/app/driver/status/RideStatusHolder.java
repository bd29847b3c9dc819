package app.driver.status;

import app.interactors.StatusInteractor;
import logging.Logger;

/**
 * Model of the payout connect page: the interactor that sends its request for the connect address,
 * and the logger that receives the request's errors.
 */
public final class RideStatusHolder {
    public final StatusInteractor interactor;
    public final Logger logger = app.logging.Logger.forClass(RideStatusHolder.class);

    public RideStatusHolder(StatusInteractor interactor) {
        this.interactor = interactor;
    }
}
