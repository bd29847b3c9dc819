/*
 * Packs many small RxJava mapping functions into one class, chosen by the kind fixed at
 * construction. apply switches on kind and casts the input to the type that case expects, so an
 * input of the wrong type throws ClassCastException. Many cases unwrap a field, narrow a cast or
 * wrap a possibly null value in Optional. Case 8 turns a creation result into a Maybe, and cases
 * 23 and 27 build nested grouping pipelines that reuse kinds 26 to 29 as key and value selectors.
 */
package app.rx;

import app.result.Completion;
import app.result.Holder;
import app.result.Payload;

import app.protobuf.schema.WalletCreationResult;

import api.payment.ApiResponse;

import app.util.Balance;

import app.cache.WalletCache;
import app.cache.CardInfo;

import app.context.PaymentContext;

import fawry.FawryPayment;

import app.profile.ChatProfile;

import channels.ChannelsLoad;

import app.list.ListItem;

import app.wallet.WalletInfo;
import app.wallet.Card;
import app.wallet.OfflinePayment;
import app.wallet.Transfer;
import app.wallet.WalletRecord;
import app.wallet.Transaction;
import app.wallet.PaymentEvent;
import app.wallet.Ledger;
import app.wallet.CardRecord;
import app.wallet.ReversalRecord;
import payment.PixPayment;
import app.wallet.Currency;
import app.wallet.GateEvent;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventMapper implements Function {

    public final int kind;



    /**
     * Any kind not matched by cases 0 to 28 falls to the default branch, which reads a Balance's
     * second element as a List.
     */
    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                ApiResponse r = (ApiResponse) input;
                return r.value;
            }
            case 1: {
                // The Completion is ignored; every input maps to the shared empty Completable,
                // which completes at once without work.
                Completion c = (Completion) input;
                return CompletableEmpty.INSTANCE;
            }
            // Cases 2, 3 and 4 share this body. Optional.ofNullable turns a null payload into
            // Optional.empty, because an RxJava map function may not return null.
            case 2:
                return Optional
                        .ofNullable(((Payload) input).value);
            case 3:
            case 4:
                return Optional
                        .ofNullable(((Payload) input).value);
            case 5: {
                Holder h = (Holder) input;
                return h.value;
            }
            case 6: {
                // Passing a zero-length array lets toArray allocate a correctly sized ListItem
                // array.
                List<ListItem> list = (List<ListItem>) input;
                return list
                        .toArray(new ListItem[0]);
            }
            case 7: {
                // The flag's value is ignored; true and false both map to the same
                // ChannelsLoad.INSTANCE.
                Boolean flag = (Boolean) input;
                return ChannelsLoad.INSTANCE;
            }
            case 8: {
                WalletCreationResult r = (WalletCreationResult) input;
                // The boxed success flag is unboxed, so a null flag throws NullPointerException.
                // Success yields a Maybe of the wallet; failure yields the empty Maybe, which
                // emits no value.
                if (r.success.booleanValue())
                    return Maybe.just(r.wallet);
                return MaybeEmpty.INSTANCE;
            }
            case 9:
                // Cases 9, 10, 15, 17 and 19 only narrow the type. An event of another subclass
                // throws ClassCastException here.
                return (PixPayment) (PaymentEvent) input;
            case 10:
                return (FawryPayment) (PaymentEvent) input;
            case 11:
                // Cases 11 to 14 all return the same WalletInfo value.
                return ((WalletInfo) input).value;
            case 12:
                return ((WalletInfo) input).value;
            case 13:
                return ((WalletInfo) input).value;
            case 14:
                return ((WalletInfo) input).value;
            case 15:
                return (OfflinePayment) (Transaction) input;
            case 16:
                return new WalletCache((List) input);
            case 17:
                return (WalletRecord) (GateEvent) input;
            case 18:
                return new CardInfo((CardRecord) (Transaction) input);
            case 19:
                return (ReversalRecord) (Transaction) input;
            case 20:
                // Cases 20 and 21 wrap the transfer or card in Optional, so a missing one becomes
                // empty instead of a null in the stream.
                return Optional.ofNullable(
                        (Transfer) ((PaymentContext) input).transfer);
            case 21:
                return Optional.ofNullable(
                        (Card) ((PaymentContext) input).card);
            case 22:
                return ((ChatProfile) input).avatarUrl;
            case 23: {
                GroupedObservable<?, ?> g = (GroupedObservable<?, ?>) input;
                // Within one outer group, elements are regrouped by display name (kind 26). Each
                // subgroup becomes a list (kind 27), and the results are collected into a HashMap
                // with kind 28 as the key selector and kind 29 as the value selector. For example,
                // names A, A, B give two subgroups and two map entries.
                Single<?> collected = ((Observable<?>) g)
                        .groupBy(new app.rx.EventMapper(26))
                        .flatMapSingle(new app.rx.EventMapper(27))
                        .collect(
                                HashMap::new,
                                Functions.toMapKeyValueSelector(new app.rx.EventMapper(28), new app.rx.EventMapper(29)));
                // The finished map is paired with the outer group by GroupedResultMapper in mode
                // 0.
                return ((Single<?>) collected)
                        .map(new app.payments.GroupedResultMapper(g, 0));
            }
            case 24:
                return (Ledger) ((Balance) input).first;
            case 25:
                return (Map) ((Balance) input).second;
            case 26:
                return ((ChatProfile) input).displayName;
            case 27: {
                GroupedObservable<?, ?> g = (GroupedObservable<?, ?>) input;
                Single<?> recorded = ((Observable<?>) g)
                        .toList();
                // toList emits only after the subgroup completes; that list is then mapped with
                // the subgroup through GroupedResultMapper in mode 1.
                return recorded.map(new app.payments.GroupedResultMapper(g, 1));
            }
            case 28:
                return (Currency)(((Balance) input).first);
            default:
                return (List)(((Balance) input).second);
        }
    }
}
