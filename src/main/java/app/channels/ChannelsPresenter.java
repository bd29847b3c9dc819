/*
 * Drives the screen where the user picks which payment channels are enabled. onStart subscribes to
 * the session's channel updates, which fill the channel list and the initial and selected sets
 * through ChannelsConsumer. Toggle events edit the selected set and re-render. The confirm event
 * saves only when the selection differs from the initial set; it shows progress while saving and
 * closes on success, and the subscriptions go into disposables.
 */
package app.channels;

import channelactions.ChannelAction;
import channelactions.ChannelActionType;

import app.protobuf.schema.ChannelInfo;
import app.protobuf.schema.ChannelsDataHolder;

import app.account.BaseScreen;

import app.credit.ScreenPresenter;

import app.ui.events.ChannelsAction;
import app.ui.events.FilterState;

import app.orders.di.OrdersComponent;

import app.view.PairCombiner;

import api.payment.Channel;

import app.cache.CacheHolder;

import driver.session.DriverSession;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import util.pair.Pair2;

public final class ChannelsPresenter extends BaseScreen {
    public ChannelInfo channelInfo;
    public List channels = Collections.emptyList();
    /**
     * Set true before closing after a successful save or when nothing changed; the ordinal 0 close
     * clears it.
     */
    public boolean closeRequested;
    public Set initialChannels;
    public Set selectedChannels;

    /**
     * Both sets start as empty immutable sets and only become mutable HashSets when the first
     * channel update arrives, so toggles need that update first; aBoolean is passed on as the
     * SHOW_BACK_AS_CROSS state.
     */
    public ChannelsPresenter(final CacheHolder f, final boolean aBoolean) {
        super(f);
        this.initialChannels = Collections.emptySet();
        this.selectedChannels = Collections.emptySet();
        this.combiner = new PairCombiner(10);
        this.updateState(ChannelsAction.SHOW_BACK_AS_CROSS, aBoolean);
    }

    @Override
    public final UiState newStateMachine(final UiContext context) {
        return new ScreenPresenter(context, 1);
    }

    @Override
    public final void onEvent(final UiEvent uiEvent) {
        final ChannelAction channelAction = (ChannelAction)uiEvent;
        switch (((ChannelActionType) channelAction.type).ordinal()) {
            case 0: {
                this.closeRequested = false;
                this.close();
                break;
            }
            case 2: {
                // Uses set equality, so the order of the picks doesn't matter; an unchanged
                // selection skips the save and closes at once.
                if (!this.selectedChannels.equals(this.initialChannels)) {
                    this.updateState(ChannelsAction.SHOW_PROGRESS, true);
                    final DriverSession driverSession = (DriverSession)this.getSession();
                    final List list = new ArrayList(this.selectedChannels);
                    // copy() of the session's holder gets the new channel list and is the object
                    // handed to saveChannels.
                    final ChannelsDataHolder data = ((ChannelsDataHolder) driverSession.channelsData).copy();
                    data.channels = list;
                    final Completable completable = driverSession.saveChannels(data);
                    // The finally step hides progress once the save ends. On success
                    // ProgressAction kind 1 marks the close as requested and closes, and on
                    // failure ChannelsConsumer kind 0 logs the error.
                    this.disposables.addAll(new Disposable[] { new CompletableDoFinally(completable, new ProgressAction(this, 0)).subscribe(new ProgressAction(this, 1), new ChannelsConsumer(this, 0)) });
                    return;
                }
                this.closeRequested = true;
                this.close();
                break;
            }
            // The payload pairs a channel with a flag: true adds it to the selection and false
            // removes it, and adding a channel already present or removing one that is absent
            // leaves the set as it was.
            case 1: {
                final Pair2 pair2 = (Pair2) channelAction.payload;
                final boolean booleanValue = (boolean)pair2.second;
                final Object first = pair2.first;
                if (booleanValue) {
                    this.selectedChannels.add((Channel)first);
                } else {
                    this.selectedChannels.remove(first);
                }
                this.updateState(ChannelsAction.SHOW_CHANNELS, new FilterState(this.channelInfo, this.channels, this.selectedChannels));
                break;
            }
            default: {}
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each emission from channelsUpdates reloads the lists through ChannelsConsumer kind 1.
        this.disposables.addAll(new Disposable[] { ((DriverSession)this.getSession()).channelsUpdates.subscribe(new ChannelsConsumer(this, 1)) });
    }

    @Override
    public final void injectDependencies(final OrdersComponent ordersComponent) {
        // Takes nothing from the component; the getClass call only dereferences it, so a null
        // component throws.
        ordersComponent.getClass();
    }
}
