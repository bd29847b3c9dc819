package viewstate;

import sync.SyncHandler;

/** A screen state that updates itself from a StateSource. */
public interface ViewState extends SyncHandler {
}
