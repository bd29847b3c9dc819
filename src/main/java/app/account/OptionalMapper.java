/*
 * Groups small stream functions behind one class, and the kind given at construction picks which
 * one apply runs. They wrap values in Optional, unwrap Optionals, pull item lists out of order
 * responses, turn Singles into Maybes and filter collections through ItemPredicate variants. Every
 * case casts its input to the type it expects, so pairing a kind with the wrong stream fails with
 * a ClassCastException at the first item. SideMenuPresenter uses kinds 0, 2 and 15.
 */
package app.account;

import app.offers.OfferDependencies;
import app.profile.badge.BadgeMapper;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.OrderList;
import app.protobuf.schema.OrderPage;
import app.protobuf.schema.OrderResult;
import app.rx.actions.FallbackSupplier;
import app.timesync.ValueExtractor;
import errors.ErrorSupplier;
import filters.ItemPredicate;
import channels.ChannelsLoad;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import j$.util.Collection$_EL;
import j$.util.Objects;
import java.util.Optional;
import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class OptionalMapper implements Function {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        ChannelsLoad unit = ChannelsLoad.INSTANCE;
        switch (kind) {
            // Kinds 0 and 1 use Optional.of, which rejects null; RxJava streams never emit null,
            // so each item becomes a present Optional.
            case 0:
                return Optional.of(o);
            case 1:
                return Optional.of(o);
            case 2:
                // Kinds 2, 6 and 8 only cast. That suits ObservableMapOptional, which emits the
                // contents of present Optionals and drops empty ones.
                return (Optional)o;
            case 3:
                Optional optional = (Optional)o;
                Objects.requireNonNull(optional, "optional is null");
                // A present Optional is mapped through ValueExtractor(28); an empty one falls back
                // to whatever FallbackSupplier(18) supplies.
                return (Observable) optional.map(new ValueExtractor(28)).orElseGet(new FallbackSupplier(18));
            case 4:
                return ((ChannelsDataSource)o).source;
            case 5:
                return ((Optional)o).map(new BadgeMapper(27));
            case 6:
                return (Optional)o;
            case 7:
                ArrayList pageItems = ((OrderPage)o).items;
                // A null page list yields an empty Observable rather than a NullPointerException;
                // otherwise each item is emitted on its own.
                Observable result = pageItems != null ? Observable.fromIterable(pageItems) : ObservableEmpty.INSTANCE;
                return result;
            case 8:
                return (Optional)o;
            case 9:
                return ((Single)o).toMaybe();
            case 10:
                return ((Single)o).toMaybe();
            case 11:
                return Collections.emptyList();
            case 12:
                return (List) Collection$_EL.stream((List)o).filter(new ItemPredicate(12)).collect(Collectors.toList());
            case 13:
                return ((OrderResult)o).items;
            case 14:
                return ((OrderResult)o).items;
            case 15:
                ArrayList items = ((OrderResult)o).items;
                // Returns true only for a non-null, non-empty list: null gives false, an empty
                // list gives false, one item gives true.
                return (items != null) && items.size() > 0;
            case 16:
                // An empty Optional throws whatever ErrorSupplier(14) supplies, which fails the
                // stream.
                return (String)((Optional<?>)o).orElseThrow(new ErrorSupplier(14));
            case 17:
                List listItems = ((OrderList)o).items;
                // A null list becomes an immutable empty list, so callers can iterate without a
                // null check.
                return listItems == null ? Collections.emptyList() : listItems;
            case 18: {
                Optional flag = (Optional)o;
                TimeUnit timeUnit = OfferDependencies.TIME_UNIT;
                // An empty Optional reads as false.
                return (Boolean) flag.orElse(Boolean.FALSE);
            }
            case 19: {
                TimeUnit timeUnit = OfferDependencies.TIME_UNIT;
                return unit;
            }
            case 20: {
                TimeUnit timeUnit = OfferDependencies.TIME_UNIT;
                return Boolean.TRUE;
            }
            case 21:
                // Kinds 21, 23 and 27 and the default collect the items that pass into a Set,
                // which drops duplicates; kinds 12 and 28 keep a List with its order and
                // duplicates.
                return (Set) Collection$_EL.stream((Collection)o).filter(new ItemPredicate(13)).collect(Collectors.toSet());
            case 22:
                Collection collection = (Collection)o;
                // An empty collection completes the Maybe with no value, so downstream only sees
                // non-empty collections.
                return collection.isEmpty() ? MaybeEmpty.INSTANCE : Maybe.just(collection);
            case 23:
                return (Collection) Collection$_EL.stream((Collection)o).filter(new ItemPredicate(15))
                        .collect(Collectors.toSet());
            case 24:
                return (Collection)o;
            case 25:
                return unit;
            case 26:
                // Returns true as soon as one element passes ItemPredicate(16); an empty
                // collection gives false.
                return Collection$_EL.stream((Collection)o).anyMatch(new ItemPredicate(16));
            case 27:
                return (Collection) Collection$_EL.stream((Collection)o).filter(new ItemPredicate(17))
                        .collect(Collectors.toSet());
            case 28:
                return (Collection) Collection$_EL.stream((Collection)o).filter(new ItemPredicate(18))
                        .collect(Collectors.toList());
            default:
                return (Collection) Collection$_EL.stream((Collection)o).filter(new ItemPredicate(14))
                        .collect(Collectors.toSet());
        }
    }
}
