package cardmanager;

/** Runs card operations against the cards store. */
public final class CardsManager {
    public final Object store;

    public CardsManager(Object store) {
        this.store = store;
    }
}
