/*
 * Supplies the upload of the held tracking ids. Each call of get asks the uploader for a new
 * upload of the same ids.
 */
package session;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import trackingapi.TrackingUploader;
import trackingmodel.TrackingIds;

/** Builds the upload of the tracking ids when subscribed. */
public final class DeferredSupplier implements Supplier<CompletableSource> {
    public final int kind;
    public final Object uploader;
    public final TrackingIds ids;

    public DeferredSupplier(int kind, Object uploader, TrackingIds ids) {
        this.kind = kind;
        this.uploader = uploader;
        this.ids = ids;
    }

    @Override
    public CompletableSource get() {
        // An uploader that is not a TrackingUploader fails here with a ClassCastException.
        return ((TrackingUploader) uploader).upload(ids);
    }
}
