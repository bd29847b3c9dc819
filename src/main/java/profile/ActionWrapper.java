package profile;

import app.account.WorkingRadiusPresenter;
import app.timesync.TimeSyncPresenter;
import ui.UiEvent;

import java.util.function.Consumer;

/**
 * Work handed to a screen as a runnable or a listener. Kind 1 hands on to the wrapped runnable or
 * consumer, kind 3 starts the working radius overlay, kind 5 passes view events to the time sync
 * screen.
 */
public final class ActionWrapper implements Runnable, Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActionWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((WorkingRadiusPresenter) target).radiusModel.onStart();
                return;
            default:
                if (target instanceof Runnable) {
                    ((Runnable) target).run();
                } else {
                    accept(null);
                }
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                ((TimeSyncPresenter) target).handleAction((UiEvent) value);
                return;
            default:
                ((Consumer<Object>) target).accept(value);
        }
    }
}
