/*
 * A list row for one tracked order or offer that caches its deadline, flags and countdown text at
 * construction. isContentSame refreshes the countdown through the stored formatter supplier, so
 * comparing rows also acts as a timer tick: a changed text is saved and reported as new content.
 */
package app.orderlist;

import j$.util.Objects;

import app.common.Sentinel;

import controllers.ControllerFactory;

import app.format.DurationFormatter;

import app.list.ListRow;

import app.messages.MessageThread;

import ordertracking.OfferTracker;
import ordertracking.Trackable;
import ordertracking.TrackingType;

import java.util.function.Supplier;

public final class OrderTimerItem implements ListRow {

    public final long deadline;

    public final boolean isOfferPending;

    public final Trackable order;

    public final boolean isPriority;

    public final Supplier formatterSupplier;

    public String timeLeftText;

    public OrderTimerItem(
            final Trackable order, final ControllerFactory formatterSupplier) {
        this.order = order;
        this.formatterSupplier = formatterSupplier;
        this.deadline = ((MessageThread) order).getLocalTime();
        // Time left is deadline minus now, so it is negative once the deadline has passed.
        this.timeLeftText =
                ((DurationFormatter) formatterSupplier.get()).formatDuration(this.deadline - System.currentTimeMillis());
        // isPriority is true only when the duration equals the unset sentinel.
        this.isPriority = ((MessageThread) order).getDuration() == Sentinel.unset();
        // isOfferPending holds for offers whose confirmed flag is set, and is always false for
        // plain orders.
        this.isOfferPending =
                order.getKind() == TrackingType.OFFER && ((OfferTracker) order).confirmed;
    }

    @Override
    public boolean isSameItem(final ListRow other) {
        return other instanceof OrderTimerItem
                && Objects.equals(this.order.getId(), ((OrderTimerItem) other).order.getId());
    }

    @Override
    public boolean isContentSame(final ListRow other) {
        // The cheap field checks run first, and the countdown is reformatted only when everything
        // else matches.
        if (!(other instanceof OrderTimerItem)) {
            return false;
        }
        if (this.order.getKind() != ((OrderTimerItem) other).order.getKind()) {
            return false;
        }
        if (this.deadline != ((OrderTimerItem) other).deadline) {
            return false;
        }
        if (this.isPriority != ((OrderTimerItem) other).isPriority) {
            return false;
        }
        if (this.isOfferPending != ((OrderTimerItem) other).isOfferPending) {
            return false;
        }
        // Recomputes the countdown text; a changed text marks the row as changed
        final String updatedText =
                ((DurationFormatter) this.formatterSupplier.get()).formatDuration(this.deadline - System.currentTimeMillis());
        // Because a mismatch stores the new text, a second call at the same moment returns true.
        if (this.timeLeftText.equals(updatedText)) {
            return true;
        }
        this.timeLeftText = updatedText;
        return false;
    }

    @Override
    public Object viewType() {
        return ListRowType.ITEM;
    }
}
