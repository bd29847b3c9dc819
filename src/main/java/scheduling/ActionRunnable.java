package scheduling;

import java.util.function.Consumer;

import timing.DelayedAction;

/**
 * Kind 26 stops the countdown in first and runs second. Any other kind is a choice dialog's
 * timeout: first's callback gets second, the choices taken when the driver picks none.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        DelayedAction owner = (DelayedAction) first;
        if (kind == 26) {
            owner.cancel();
            ((Runnable) second).run();
            return;
        }
        if (owner.first instanceof Consumer) {
            ((Consumer) owner.first).accept(second);
        }
    }
}
