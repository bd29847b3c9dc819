/*
 * Reacts to results for the channels screen on behalf of a ChannelsPresenter, and kind decides the
 * behavior. Kind 0 logs an error from saving the selection. Any other kind reloads the presenter's
 * channel list, its initial and selected sets and its channel info from the session, then pushes a
 * SHOW_CHANNELS state.
 */
package app.channels;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;

import io.reactivex.rxjava3.functions.Consumer;

import j$.util.List$_EL;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.events.ChannelsAction;
import app.ui.events.FilterState;

import comparators.ChannelComparator;

import app.core.ChannelsScreen;

import driver.session.DriverSession;

public final class ChannelsConsumer implements Consumer {
    public final int kind;
    public final ChannelsPresenter presenter;

    public ChannelsConsumer(final ChannelsPresenter presenter, final int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        final ChannelsPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                final Throwable error = (Throwable) o;
                presenter.logger.error("Error on enable working channels.", error);
                return;
            }
            default: {
                final DriverSession screen = (DriverSession) presenter.getSession();
                final ArrayList list = ((ChannelsResult) screen.channelsResult).tariffs;
                // A null tariff list becomes an empty list, so sorting and rendering always get a
                // list.
                presenter.channels = list == null ? new ArrayList<>() : list;
                final List enabled = ((ChannelsDataHolder) screen.channelsData).channels;
                // initialChannels keeps the loaded selection, and selectedChannels starts as a
                // separate HashSet with the same contents, so later toggles can be compared
                // against the loaded state to detect a change.
                presenter.initialChannels = new HashSet<>(enabled == null ? new ArrayList() : enabled);
                presenter.channelInfo = ((ChannelsDataSource) screen.dataSource).details.channelInfo;
                presenter.selectedChannels = new HashSet<>(presenter.initialChannels);
                // Sorts presenter.channels in place; when tariffs is non-null this is the same
                // list object the session result holds.
                List$_EL.sort(presenter.channels, new ChannelComparator(presenter, 2));
                presenter.updateState(ChannelsAction.SHOW_CHANNELS, new FilterState(presenter.channelInfo, presenter.channels, presenter.selectedChannels));
                return;
            }
        }
    }
}
