/*
 * Immutable pair of pending and scheduled job counts; two counts are equal only when both fields
 * match.
 */
package actions;

/** How many jobs are pending and how many are scheduled. */
public final class JobsCount {
    public final int pending;
    public final int scheduled;

    public JobsCount(int pending, int scheduled) {
        this.pending = pending;
        this.scheduled = scheduled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JobsCount && ((JobsCount) o).pending == pending && ((JobsCount) o).scheduled == scheduled;
    }

    @Override
    public int hashCode() {
        // For example, pending 2 and scheduled 3 give 31 * 2 + 3 = 65.
        return 31 * pending + scheduled;
    }
}
