package callbacks;

import state.StateSource;

/** The controller of the driver's current order screen, which exposes its state source. */
public interface OrderCallbacks {
    StateSource getStateSource();
}
