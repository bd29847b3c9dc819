/*
 * Places a presenter in an offer tracker's history so that route results can refresh it.
 */
package app.driver.booking;

public final class OfferListener {
    public final InstantOfferPresenter presenter;

    public OfferListener(InstantOfferPresenter instantOfferPresenter) {
        this.presenter = instantOfferPresenter;
    }
}
