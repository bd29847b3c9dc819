package storage;

import api.payment.StateUpdate;

/** Keeps the last state update saved to it. */
public final class StateStore {
    public StateUpdate last;

    public void save(StateUpdate update) {
        last = update;
    }
}
