package sync;

import storage.StateStore;

/** Saves the state updates a sync brings into the state store. */
public final class SyncCoordinator {
    public final StateStore stateStore;

    public SyncCoordinator(StateStore stateStore) {
        this.stateStore = stateStore;
    }
}
