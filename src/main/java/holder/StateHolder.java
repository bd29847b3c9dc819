/*
 * Keeps one StateStore, set in the constructor, in a public field.
 */
package holder;

import app.state.StateStore;

public final class StateHolder {
    public final StateStore store;

    public StateHolder(StateStore store) {
        this.store = store;
    }
}
