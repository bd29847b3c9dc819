/*
 * Acts as a reusable java.util.function.Function whose apply behaviour is picked by an integer
 * kind given at construction. Its mappings turn lists into Observable or Flowable sources,
 * read-only views or streams. They also read ids or balance values from protobuf and event
 * objects, and read the current value of label, button and list fields on several activities.
 */
package app.timesync;

import app.protobuf.schema.OrderEntry;
import app.protobuf.schema.OrderSummary;

import app.transactions.OfferDetailEvent;
import app.transactions.TransactionFilter;

import app.util.Balance;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;
import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable;

import j$.util.Collection$_EL;
import j$.util.Objects;
import java.util.Optional;
import j$.util.function.Function$_CC;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Each kind selects one mapping. Kinds outside 0 to 27 go through Observable.just, and a wrong input
 * type throws ClassCastException.
 */
public final class ValueExtractor
implements Function {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind uses the default composition, so andThen applies this mapping first and the given
     * function to its result.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            default: {
                return Function$_CC.$default$andThen(this, function);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Kind 0 has no body and falls through to the messageLabel read after the switch.
        switch (this.kind) {
            default: {
                // Wraps the input, of any type, as an Observable that emits that single item and
                // then completes.
                return Observable.just(object);
            }
            case 27: {
                // Emits each list element in order and then completes.
                return Observable.fromIterable((List)object);
            }
            case 26: {
                object = (List)object;
                int bufferSize = Flowable.bufferSize();
                // A null list throws NullPointerException with the message "source is null" before
                // the Flowable is built.
                Objects.requireNonNull(object, "source is null");
                return new FlowableFromIterable<>((List)object);
            }
            case 25: {
                // A read-only view backed by the list: later changes to the list show through it,
                // and writes through the view throw UnsupportedOperationException.
                return Collections.unmodifiableList((List)object);
            }
            case 24: {
                return Collections.unmodifiableList((List)object);
            }
            case 23: {
                // Goes through the j$ backport helper to get a sequential Stream of the list
                // elements.
                return Collection$_EL.stream((List)object);
            }
            case 22: {
                return ((OrderSummary)object).id;
            }
            case 21: {
                // An empty Optional throws NoSuchElementException here.
                return ((Optional)object).get();
            }
            case 20: {
                // Cases 0 to 7, 11, 14, 15 and 17 to 20 return the current value held by the named
                // field of the given activity.
                return ((TransactionDetailsActivity)object).statusLabel.getValue();
            }
            case 19: {
                return ((TransactionDetailsActivity)object).infoBlock.getValue();
            }
            case 18: {
                return ((TransactionDetailsActivity)object).detailsList.getValue();
            }
            case 17: {
                return ((TransactionDetailsActivity)object).amountLabel.getValue();
            }
            case 16: {
                return ((Balance)object).value;
            }
            case 15: {
                return ((DriverFloatingButtonActivity)object).descriptionLabel.getValue();
            }
            case 14: {
                return ((DriverFloatingButtonActivity)object).titleLabel.getValue();
            }
            case 13: {
                // Ignores the input and always returns null.
                return null;
            }
            case 12: {
                return ((OfferDetailEvent)object).item;
            }
            case 11: {
                return ((DriverTransactionHistoryActivity)object).transactionList.getValue();
            }
            case 10: {
                return ((OrderEntry)object).id;
            }
            case 9: {
                // Ignores the input and builds a new TransactionFilter on every call.
                return new TransactionFilter();
            }
            case 8: {
                // Same read as kind 16.
                return ((Balance)object).value;
            }
            case 7: {
                return ((DriverTimeSelectActivity)object).timeList.getValue();
            }
            case 6: {
                return ((DriverTimeInputActivity)object).confirmButton.getValue();
            }
            case 5: {
                return ((DriverTimeInputActivity)object).hintLabel.getValue();
            }
            case 4: {
                return ((DriverTimeInputActivity)object).timeInput.getValue();
            }
            case 3: {
                return ((DriverSyncTimeActivity)object).settingsButton.getValue();
            }
            case 2: {
                return ((DriverSyncTimeActivity)object).syncButton.getValue();
            }
            case 1: {
                return ((DriverSyncTimeActivity)object).timezoneLabel.getValue();
            }
            case 0: 
        }
        return ((DriverSyncTimeActivity)object).messageLabel.getValue();
    }

    /**
     * Default composition: the given function runs first, and its result feeds this mapping.
     */
    public final Function compose(Function function) {
        return Function$_CC.$default$compose((Function)this, function);
    }
}
