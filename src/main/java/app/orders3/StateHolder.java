/*
 * Keeps a reference to a shift bus holder, fixed at construction.
 */
package app.orders3;

import radar.ShiftBusHolder;

public final class StateHolder {

    public final ShiftBusHolder source;

    public StateHolder(ShiftBusHolder source) {
        this.source = source;
    }
}
