/*
 * Fills the order screen's list views. Day headers get a "today" label or a weekday-and-date
 * label, and order rows get deadline, countdown, pickup, extra-stop, dropoff and offer-button
 * content. Both binding methods read formats, translations and session labels through the shared
 * presenter, and the offer buttons route taps back into that presenter as action events.
 */
package app.orderlist;

import android.text.format.DateUtils;

import app.address.AddressFormatter;

import app.driver.ui.DayHeaderViewHolder;
import app.driver.ui.OrderItemViewHolder;

import app.format.DateFormatSet;

import app.list.ItemBinder;
import app.list.ListItemView;
import app.list.ListRow;
import app.list.RowHolder;
import app.list.ViewBinder;

import app.messages.MessageThread;

import app.style.TextState;

import app.text.Strings;

import app.util.LocalizedName;

import java.util.TimeZone;

import ordertracking.OfferTracker;
import ordertracking.TrackingType;

public final class OrderBinder implements ItemBinder, ViewBinder {

    public final OrderListPresenter presenter;

    public OrderBinder(final OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindRow(final ListRow row, final RowHolder holder) {
        final DayHeaderItem dayHeaderItem = (DayHeaderItem) row;
        final DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) holder;
        final String label;
        final DateFormatSet dateFormats = presenter.context.getDateFormats();
        final long currentTimeMillis = System.currentTimeMillis();
        // Index of the current day in the device's time zone
        final long currentDayIndex =
                (TimeZone.getDefault().getOffset(currentTimeMillis) + currentTimeMillis) / DateUtils.DAY_IN_MILLIS;
        // The offset is added before dividing, so the index matches the local-day indexing of
        // DayHeaderItem. For example, 23:00 UTC with a +2h offset already counts as the next day.
        if (dayHeaderItem.day == currentDayIndex) {
            label = presenter.session().todayText();
        } else {
            // Other days show the weekday, a comma, and the date without the year, both formatted
            // from the header's startMillis.
            label = Strings.join(
                    AddressFormatter.format(dateFormats.weekdayFormat.format(dayHeaderItem.startMillis)),
                    ", ",
                    dateFormats.dateNoYearFormat.format(dayHeaderItem.startMillis));
        }
        ((DayHeaderViewHolder) dayHeaderHolder).label.setText(label);
    }

    @Override
    public void bindView(final Object item, final ListItemView holder) {
        final OrderTimerItem orderTimerItem = (OrderTimerItem) item;
        final OrderItemHolder orderItemHolder = (OrderItemHolder) holder;
        final OrderItemViewHolder viewHolder = (OrderItemViewHolder) orderItemHolder;
        viewHolder.deadlineBinder.setText(
                presenter.context.getDateFormats().timeFormat.format(orderTimerItem.deadline));
        // Deadline text is NORMAL when isPriority is set and ERROR otherwise.
        viewHolder.deadlineBinder.setState(orderTimerItem.isPriority ? TextState.NORMAL : TextState.ERROR);
        viewHolder.timeLeftBinder.setText(orderTimerItem.timeLeftText);
        // A deadline at or before now shows the countdown in the error state.
        viewHolder.timeLeftBinder.setState(
                orderTimerItem.deadline - System.currentTimeMillis() > 0 ? TextState.SUCCESS : TextState.ERROR);
        final MessageThread thread = (MessageThread) orderTimerItem.order;
        final LocalizedName firstJobName =
                presenter.jobFormatLookup.buildResult(thread.getFirstMessage());
        viewHolder.pickupView.setText(firstJobName.text());
        // Stops beyond pickup and dropoff are summarised in one line
        if (thread.getPointCount() > 2) {
            viewHolder.extraVisible.setVisible(true);
            // For example, five points give three extra stops, passed both as formatted text and
            // as the region-data entry for that count.
            final int extraStops = thread.getPointCount() - 2;
            final String extraText = presenter.context.getTranslations().formatRange(
                    presenter.context.getNumberFormatter().formatInt(extraStops),
                    presenter.context.getRegionData().get(extraStops));
            viewHolder.extraView.setText(extraText);
        } else {
            // The line is hidden and its text cleared, so no earlier extra-stop text stays on the
            // view.
            viewHolder.extraVisible.setVisible(false);
            viewHolder.extraView.setText(null);
        }
        final LocalizedName lastJobName =
                presenter.jobFormatLookup.buildResult(thread.getLastMessage());
        // A null lookup result hides the dropoff line rather than showing empty text.
        viewHolder.dropoffVisible.setVisible(lastJobName != null);
        viewHolder.dropoffView.setText(lastJobName != null ? lastJobName.text() : null);
        // Plain orders hide all offer controls. Offers show either the confirmed marker or both
        // buttons, never both. Any other kind leaves these views untouched.
        if (orderTimerItem.order.getKind() == TrackingType.ORDER) {
            viewHolder.rejectButton.setVisible(false);
            viewHolder.acceptButton.setVisible(false);
            viewHolder.confirmedVisible.setVisible(false);
        } else if (orderTimerItem.order.getKind() == TrackingType.OFFER) {
            final OfferTracker offer = (OfferTracker) orderTimerItem.order;
            viewHolder.confirmedVisible.setVisible(offer.confirmed);
            viewHolder.acceptButton.setVisible(!offer.confirmed);
            viewHolder.acceptButton.setText(presenter.session().acceptLabel());
            // New runnables are attached on each bind, so taps carry the offer bound last; 0 means
            // accept and 1 means reject.
            viewHolder.acceptButton.setOnClickListener(new OfferDecisionRunnable(presenter, offer, 0));
            viewHolder.rejectButton.setVisible(!offer.confirmed);
            viewHolder.rejectButton.setText(presenter.session().rejectLabel());
            viewHolder.rejectButton.setOnClickListener(new OfferDecisionRunnable(presenter, offer, 1));
        }
    }
}
