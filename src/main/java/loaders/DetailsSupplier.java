package loaders;

import java.util.concurrent.Callable;

import trackingdata.TrackingLocalSource;

import trackingmodel.TrackingIds;

/** Starts a read of the stored tracking ids: new ids that the next step fills from the source. */
public final class DetailsSupplier implements Callable<Object> {
    public final TrackingLocalSource source;
    public final int kind;

    public DetailsSupplier(TrackingLocalSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return new TrackingIds();
    }
}
