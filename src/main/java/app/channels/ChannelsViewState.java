package app.channels;

import receivers.ReceiverFilter;
import receivers.DataSource;
import receivers.ReceiverContext;
import receivers.ReceiverHolder;

import mvp.BasePresenter;

/**
 * Presenter with four holder fields that nothing here assigns; it adds no behaviour to
 * BasePresenter.
 */
public final class ChannelsViewState extends BasePresenter {
    public ReceiverHolder dataStore;
    public DataSource channelsStore;
    public ReceiverFilter selectedFilter;
    public ReceiverFilter channelsFilter;

    public ChannelsViewState(final ReceiverContext context) {
        super(context);
    }
}
