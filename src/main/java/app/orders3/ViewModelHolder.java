/*
 * Holds one NotifyBusHolder, set once at construction.
 */
package app.orders3;

import radar.NotifyBusHolder;

public final class ViewModelHolder {
    public final NotifyBusHolder module;

    public ViewModelHolder(NotifyBusHolder module) {
        this.module = module;
    }
}
