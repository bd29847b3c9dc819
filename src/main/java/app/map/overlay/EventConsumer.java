/*
 * An RxJava Consumer whose action code picks which BaseMapController call handles each value. Code
 * 0 ignores the value, 1 applies a LayoutEvent, 2 forwards a Boolean enabled flag and 3 calls
 * stop; any other code calls onStop. One class serves several subscriptions, and the code is fixed
 * at construction.
 */
package app.map.overlay;

import io.reactivex.rxjava3.functions.Consumer;

import app.map.LayoutEvent;

public final class EventConsumer implements Consumer {
    public final int action;
    public final BaseMapController target;

    public EventConsumer(BaseMapController baseMapController, int i) {
        this.action = i;
        this.target = baseMapController;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // Position updates need no handling here
                return;
            case 1:
                LayoutEvent layoutEvent = (LayoutEvent) obj;
                BaseMapController baseMapController = this.target;
                boolean z = layoutEvent.stopped;
                // Layout events are dropped once the controller is dirty.
                if (!baseMapController.dirty) {
                    boolean z2 = layoutEvent.covered;
                    // suspended is only ever set here, never cleared, and only when the layout is
                    // covered and the event asks to suspend.
                    if (z2 && layoutEvent.suspend) {
                        baseMapController.suspended = true;
                    }
                    baseMapController.onLayoutChanged(z, z2);
                    // After onLayoutChanged has seen both flags, a layout that is both covered and
                    // stopped forces the DISABLED state.
                    if (z2 && z) {
                        baseMapController.setState(MarkerState.DISABLED);
                    }
                    // The new stopped flag is stored last, after the callbacks have run.
                    if (z != baseMapController.stopped) {
                        baseMapController.stopped = z;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                this.target.onEnabledChanged((Boolean) obj);
                return;
            case 3:
                this.target.stop();
                return;
            default:
                this.target.onStop();
                return;
        }
    }
}
