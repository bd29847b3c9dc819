/*
 * Fires the onRelease callback on complete and then clears it, so a second complete does nothing
 * until a new callback is assigned.
 */
package app.map.overlay;

import java.util.function.Consumer;

import lifecycle.Completable;

public abstract class Releasable implements Completable
{
    public Consumer onRelease;

    public void complete() {
        final Consumer consumer = this.onRelease;
        if (consumer != null) {
            consumer.accept(this);
            this.onRelease = null;
        }
    }
}
