/*
 * Immutable list row built once from an OrderTracker. The constructor derives the subtitle text
 * and a ViewState from the order's charge, fare and status, and copies the id, timestamp, first
 * and last routes and point count. isSameItem matches rows by order id alone. isContentSame
 * compares every field TransactionBinder displays, so a change to any displayed value marks the
 * content as different.
 */
package app.orders2;

import ordertracking.OrderTracker;

import app.protobuf.schema.OrderStatus;

import app.ui.contract.ViewState;

import localization.Settings2;

import list.ListItem;

import app.format.CurrencyFormatter;

import j$.util.Objects;

import lang.Strings;

import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import api.payment.Route;

import app.util.MoneyUtils;
import app.util.GeoUtils;

import pricing.RideStatusSets;

public final class TransactionItem implements ListItem {
    public final Channel account;
    public final Long date;
    public final String subtitle;
    public final ViewState status;
    public final Route credit;
    public final Route debit;
    public final int position;

    public TransactionItem(CurrencyFormatter currencyFormatter, OrderTracker orderTracker, Settings2 settings2) {
        ViewState viewState;
        this.account = orderTracker.getOrder().id;
        this.date = orderTracker.getTimestamp();
        String format;
        OrderStatus orderStatus = orderTracker.getStatus();
        Money money = orderTracker.getCharge();
        // A recorded charge wins over the fare: its amount is negated and divided by 100, then
        // joined with a space to the currency code; e.g. 1250 becomes the formatted value of -12.5
        // followed by the code.
        if (money != null) {
            Long l = money.amount;
            Currency currency = money.currency;
            l = Long.valueOf(-l.longValue());
            currencyFormatter.getClass();
            int fractionDigits = MoneyUtils.SCALE;
            format = Strings.join(currencyFormatter.f.format(l.longValue() / 100.0, currency), " ", MoneyUtils.currencyCode(currency));
        } else {
            money = orderTracker.getFare();
            // Without a charge, orders that are not cancelled show the unpaid label when finished
            // unpaid, no subtitle when the fare is missing or zero, and the formatted fare
            // otherwise.
            if (!RideStatusSets.CANCELLED.contains(orderStatus)) {
                if (orderStatus == OrderStatus.FINISHED_UNPAID) {
                    format = settings2.getUnpaidLabel();
                } else if (money == null || money.amount.longValue() == 0) {
                    format = null;
                } else {
                    format = currencyFormatter.format(money);
                }
            } else if (orderTracker.getOrder().terms.cancelFeeEnabled && RideStatusSets.NOT_GOING.contains(orderStatus) && money != null && money.amount.longValue() != 0) {
                format = currencyFormatter.format(money);
            } else {
                format = settings2.getDefaultLabel();
            }
        }
        this.subtitle = format;
        orderStatus = orderTracker.getStatus();
        boolean cancelled = RideStatusSets.CANCELLED.contains(orderStatus);
        // Status ignores the charge. Cancelled orders are ERROR unless they pass the same
        // cancel-fee test as above, in which case they keep SUCCESS. Finished-unpaid orders are
        // NORMAL, and all others are SUCCESS.
        viewState = ViewState.SUCCESS;
        if (cancelled) {
            if (!RideStatusSets.NOT_GOING.contains(orderStatus) || orderTracker.getFare() == null || orderTracker.getFare().amount.longValue() == 0 || !orderTracker.getOrder().terms.cancelFeeEnabled) {
                viewState = ViewState.ERROR;
            }
        } else if (orderStatus == OrderStatus.FINISHED_UNPAID) {
            viewState = ViewState.NORMAL;
        }
        this.status = viewState;
        this.credit = orderTracker.getFirstMessage();
        this.debit = orderTracker.getLastMessage();
        this.position = orderTracker.getPointCount();
    }

    @Override
    public final boolean isSameItem(ListItem listItem) {
        if (!(listItem instanceof TransactionItem) || !Objects.equals(this.account, ((TransactionItem) listItem).account)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isContentSame(ListItem listItem) {
        if (!(listItem instanceof TransactionItem) || this.position != ((TransactionItem) listItem).position || !Objects.equals(this.date, ((TransactionItem) listItem).date) || !GeoUtils.markersEqual(this.credit, ((TransactionItem) listItem).credit) || !GeoUtils.markersEqual(this.debit, ((TransactionItem) listItem).debit) || !Objects.equals(this.subtitle, ((TransactionItem) listItem).subtitle) || this.status != ((TransactionItem) listItem).status) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getType() {
        return ItemType.ITEM;
    }
}
