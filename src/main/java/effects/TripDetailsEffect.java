package effects;

import mvp.ViewEffect;

/** An effect for the trip details screen; the payload depends on the type. */
public final class TripDetailsEffect implements ViewEffect {
    public final TripDetailsEffectType type;
    public final Object payload;

    public TripDetailsEffect(TripDetailsEffectType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
