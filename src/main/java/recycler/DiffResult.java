package recycler;

import adapters.DiffCallback;

import java.util.List;

/** The outcome of a list diff: the matching runs (snakes) in list order and the search arrays. */
public final class DiffResult {
    public final DiffCallback callback;
    public final List<?> snakes;
    public final int[] forward;
    public final int[] backward;

    public DiffResult(DiffCallback callback, List<?> snakes, int[] forward, int[] backward) {
        this.callback = callback;
        this.snakes = snakes;
        this.forward = forward;
        this.backward = backward;
    }
}
