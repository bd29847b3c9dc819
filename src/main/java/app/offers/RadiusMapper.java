package app.offers;

import io.reactivex.rxjava3.functions.Function;

/** Kind 2 tells whether the radius can still grow, kind 4 whether it can still shrink. */
public final class RadiusMapper implements Function<Long, Boolean> {
    public final RadiusViewModel model;

    public final int kind;

    public RadiusMapper(RadiusViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Boolean apply(Long radius) {
        return kind == 2 ? radius < model.max : radius > model.min;
    }
}
