package tripbus;

/** Holds the offer event bus: start, change and end of each offer. */
public interface OfferBusHolder {
}
