/*
 * Holds the saved cards screen state in an EnumMap keyed by CardsStateKey and publishes card
 * groups through a BehaviorSubject. A subscriber therefore gets the latest list as soon as it
 * subscribes, then every later one.
 */
package cardlist;

import cardstate.CardsStateKey;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.EnumMap;
import java.util.List;

/** The saved cards screen: its state flags and the card groups it shows. */
public final class CardsPresenter {
    public final Dependencies dependencies;
    public final EnumMap<CardsStateKey, Object> state = new EnumMap<>(CardsStateKey.class);
    public final BehaviorSubject<List> cards = BehaviorSubject.create();

    public CardsPresenter(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * put replaces any earlier value stored under the same key.
     */
    public final void setState(CardsStateKey key, Object value) {
        state.put(key, value);
    }

    public final void showCards(List groups) {
        cards.onNext(groups);
    }

    public static final class Dependencies {
        public final Object cardsSource;

        public Dependencies(Object cardsSource) {
            this.cardsSource = cardsSource;
        }
    }
}
