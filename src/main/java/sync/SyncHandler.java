package sync;

import io.reactivex.rxjava3.core.CompletableSource;

/** Applies one sync event from the server. */
public interface SyncHandler {
    CompletableSource handle(SyncEvent event);
}
