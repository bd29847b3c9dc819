/*
 * Serves as a reactive mapper and filter whose behavior an int kind selects. apply pulls one field
 * out of a presenter or tracker, mostly wrapping it in an Optional or a Maybe. test checks a
 * Boolean, or checks whether an order tracker's status is in the finished set. One instance can
 * fill both roles, but each kind works only with the input type its case casts to.
 */
package app.screens2;

import app.account.SearchPresenter;
import app.channels.ChannelsPresenter;
import app.input.ValuePresenter;
import app.lists.ListScreenPresenter;
import ordertracking.OrderTracker;
import app.ordertracking.OrderTrackingPresenter;
import app.picker.DurationPickerPresenter;
import app.picker.MinutesInputPresenter;
import app.presenter.Presenter;
import profile.SettingsData;
import pricing.RideStatusSets;
import app.protobuf.schema.OrderStatus;
import app.wallet.topup.TopUpPresenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

public final class MappingFunction implements Function, Predicate {
    /**
     * Shared by apply and test, which read it independently, so kind 0 means a different thing in
     * each.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((OrderTrackingPresenter) value).sharedResult;
            case 1:
                return Optional.ofNullable(((TopUpPresenter) value).currencyRequested);
            case 2:
                // The card step's screen (StepAction 26) is the amount page: whether its top-up went through.
                return Boolean.TRUE.equals(((TopUpPresenter) value).currencyRequested);
            case 3:
                // Yields a Maybe rather than an Optional: empty when the value is null, one item
                // otherwise.
                return Maybe.fromOptional(Optional.ofNullable(((ValuePresenter) value).value));
            case 4:
                return Optional.ofNullable(((SearchPresenter) value).searchResult);
            case 5:
                return Optional.ofNullable(((DurationPickerPresenter) value).selectedItem);
            case 6:
                return Optional.ofNullable(((SearchPresenter) value).searchResult);
            case 7:
                return ((ListScreenPresenter) value).selection;
            case 8: {
                Integer minutes = ((MinutesInputPresenter) value).minutes;
                // Widens to long before multiplying so large minute counts cannot overflow int.
                // For example, 5 minutes gives 300000 ms, and a null field gives an empty
                // Optional.
                Long millis = minutes == null ? null : Long.valueOf((long) minutes * 60000L);
                return Optional.ofNullable(millis);
            }
            case 9:
                return ((SettingsData) value).result;
            case 10:
                return ((ChannelsPresenter) value).closeRequested;
            // Any kind from 11 up, or any negative kind, wraps the input itself, and Optional.of
            // throws NullPointerException when that input is null.
            default:
                return Optional.of(value);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                // Unboxes the value, so a null input throws NullPointerException.
                return (Boolean) value;
            default:
                OrderStatus t = ((OrderTracker) value).getStatus();
                return RideStatusSets.FINISHED.contains(t);
        }
    }
}
