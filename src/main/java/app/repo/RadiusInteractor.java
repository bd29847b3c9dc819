package app.repo;

import app.orders.di.CoreHandler;

/**
 * Reads and saves the driver's working radius through the session handler in holder.
 */
public final class RadiusInteractor {
    /** Holds the session handler the radius is read from and saved through. */
    public static final class Holder {
        public final CoreHandler module;

        public Holder(CoreHandler module) {
            this.module = module;
        }
    }

    public final Holder holder;

    public RadiusInteractor(Holder holder) {
        this.holder = holder;
    }
}
