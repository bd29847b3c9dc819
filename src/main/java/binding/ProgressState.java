package binding;

import java.util.function.Function;

/** A progress value of a screen state, from 0 to 1. */
public final class ProgressState extends ReceiverHolder {
    public ProgressState(Object owner, Function widget) {
        super(owner, widget);
    }

    public final void setProgress(float progress) {
        post(progress);
    }
}
