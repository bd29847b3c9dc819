package model;

/** Where an offer came from. */
public class OfferSource {
}
