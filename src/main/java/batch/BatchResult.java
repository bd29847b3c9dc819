package batch;

import java.util.List;

/** The items a batch produced. */
public final class BatchResult {
    public final List items;

    public BatchResult(List items) {
        this.items = items;
    }
}
