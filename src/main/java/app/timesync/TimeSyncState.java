/*
 * Holds three receiver holders, four receiver filters and one toggle as public mutable fields with
 * no initial values; the constructor only passes the context on to BaseState.
 */
package app.timesync;

import app.receivers.BaseState;
import app.receivers.ReceiverContext;
import app.receivers.ReceiverFilter;
import app.receivers.ReceiverHolder;
import app.receivers.ToggleState;

public final class TimeSyncState
extends BaseState {
    public ToggleState alarm;
    public ReceiverHolder clockSource;
    public ReceiverHolder primarySource;
    public ReceiverHolder secondarySource;
    public ReceiverFilter syncOnBoot;
    public ReceiverFilter syncOnFocus;
    public ReceiverFilter syncOnResume;
    public ReceiverFilter syncOnStart;

    public TimeSyncState(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
