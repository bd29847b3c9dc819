package app.driver.status;

import app.interactors.StatusInteractor;

/** Model of the ride status screen: the interactor that sends its requests. */
public final class RideStatusHolder {
    public final StatusInteractor interactor;

    public RideStatusHolder(StatusInteractor interactor) {
        this.interactor = interactor;
    }
}
