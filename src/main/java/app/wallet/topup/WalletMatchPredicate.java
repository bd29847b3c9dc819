/*
 * Channel-matching helper that works as both an RxJava Predicate and a Function, with the
 * behaviour chosen by switching_field. observeWallet uses selector 0 to keep only WalletInfo items
 * whose wallet channel equals the target channel. As a Function, selector 0 looks up
 * WalletCache.records by the channel, and any other value filters a List with ChatFilterPredicate
 * built on the same channel.
 */
package app.wallet.topup;

import api.payment.Channel;

import app.chat.state.ChatFilterPredicate;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import j$.util.Collection$_EL;
import j$.util.Objects;
import j$.util.stream.Collectors;

import java.util.List;

import ordertracking.OrderTracker;

import util.pair.Pair2;

import app.wallet.WalletInfo;

import app.wallet.WalletCache;

public final class WalletMatchPredicate implements Predicate, Function {
    public final Channel channel;
    public final int switching_field;

    @Override
    public boolean test(Object obj) {
        boolean equals;
        switch (this.switching_field) {
            case 0:
                // Case 0 dereferences the wallet and its channel, so a missing one throws
                // NullPointerException.
                equals = ((WalletInfo) obj).wallet.channel.equals(this.channel);
                break;
            case 1:
                equals = ((Channel) ((Pair2) obj).first).equals(this.channel);
                break;
            case 2:
                equals = ((Channel) ((Pair2) obj).first).equals(this.channel);
                break;
            case 3:
                // Case 3 uses Objects.equals, so a null order channel matches only a null target.
                // The default branch calls equals on the order channel and throws if that channel
                // is null.
                equals = Objects.equals(((OrderTracker) obj).getOrder().channel, this.channel);
                break;
            default:
                equals = ((OrderTracker) obj).getOrder().channel.equals(this.channel);
                break;
        }
        return equals;
    }

    public WalletMatchPredicate(Channel channel, int i) {
        this.switching_field = i;
        this.channel = channel;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ((WalletCache) obj).records.get(this.channel);
            default:
                // Collects the filtered items into a new list; the input list is not changed.
                return (List) Collection$_EL.stream((List) obj).filter(new ChatFilterPredicate(this.channel, 4)).collect(Collectors.toList());
        }
    }
}
