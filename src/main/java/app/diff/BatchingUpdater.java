/*
 * Coalesces consecutive list edits of the same kind into one pending operation and forwards it to
 * the wrapped callback. Each onInserted, onRemoved or onChanged call does one of two things. If
 * the edit touches the pending range, it extends that range. Otherwise it flushes the pending
 * operation through dispatchPending and starts a new one. The pending fields are shared state read
 * by dispatchPending, so the caller must call dispatchPending after the last edit or the final
 * batch is never delivered.
 */
package app.diff;

public final class BatchingUpdater implements ListUpdateCallback {
    // 0: NONE
    // 1: INSERT
    // 2: REMOVE
    // 3: CHANGE
    public int pendingType;
    /**
     * Start index of the pending range, -1 until the first edit arrives.
     */
    public int pendingPos;
    public int pendingCount;
    /**
     * Only insert and change operations set this; a removal leaves the previous value in place.
     */
    public int pendingPayload;

    public final ListUpdateCallback callback;

    public BatchingUpdater(ListUpdateCallback callback) {
        this.pendingType = 0;
        this.pendingPos = -1;
        this.pendingCount = -1;
        this.pendingPayload = -1;
        this.callback = callback;
    }

    /**
     * A removal merges when the pending removal's start lies inside the new range, because
     * removing earlier items shifts the pending ones down. Example: pending pos 5 count 2, then
     * remove(3, 2): 5 is within 3..5, so the result is pos 3 count 4.
     */
    @Override
    public final void onRemoved(int position, int count) {
        int q;
        if (this.pendingType == 2) {
            q = this.pendingPos;
            if (q >= position && q <= position + count) {
                this.pendingCount += count;
                this.pendingPos = position;

                return;
            }
        }
        this.dispatchPending();
        this.pendingPos = position;
        this.pendingCount = count;
        this.pendingType = 2;
    }

    @Override
    public final void onChanged(int position, int count, int payload) {
        int q;
        if (this.pendingType == 3) {
            q = this.pendingPos;
            int q2 = this.pendingCount + q;
            // Change ranges with the same payload merge when they overlap or touch.
            // Example: pending pos 4 count 2, then change(6, 3), gives pos 4 and count max(6, 9) -
            // 4 = 5.
            if (payload == this.pendingPayload && position <= q2 && position + count >= q) {
                this.pendingPos = Math.min(position, q);
                this.pendingCount = Math.max(q2, position + count) - this.pendingPos;

                return;
            }
        }
        this.dispatchPending();
        this.pendingPos = position;
        this.pendingPayload = payload;
        this.pendingCount = count;
        this.pendingType = 3;
    }

    @Override

    public final void onInserted(int position, int count, int payload) {
        // An insertion merges when it lands inside or right after the pending insert range, and
        // the newest payload replaces the old one. Example: pending pos 2 count 3, then insert(5,
        // 1) gives pos 2 count 4.
        if (this.pendingType == 1 && position >= this.pendingPos && position <= this.pendingPos + this.pendingCount) {
            this.pendingCount += count;
            this.pendingPos = Math.min(position, this.pendingPos);
            this.pendingPayload = payload;

            return;
        }

        this.dispatchPending();

        this.pendingPos = position;
        this.pendingCount = count;
        this.pendingPayload = payload;
        this.pendingType = 1;
    }

    public final void dispatchPending() {
        int type = this.pendingType;
        if (type == 0) {
            return;
        }
        ListUpdateCallback cb = this.callback;
        switch (type) {
            case 1: {
                cb.onInserted(this.pendingPos, this.pendingCount, this.pendingPayload);
                break;
            }
            case 2: {
                cb.onRemoved(this.pendingPos, this.pendingCount);
                break;
            }
            case 3: {
                cb.onChanged(this.pendingPos, this.pendingCount, this.pendingPayload);
                break;
            }
        }

        // Reset to none so that a second call cannot resend the same operation.
        this.pendingType = 0;
    }
}
