/*
 * Holds the channels screen's receivers and data source; the constructor only passes the context
 * to BasePresenter, and every field starts null.
 */
package app.channels;

import app.widgets.DataSource;
import receivers.ReceiverContext;
import app.widgets.ReceiverHolder;

import mvp.BasePresenter;

public final class ChannelsViewState extends BasePresenter {
    public ReceiverHolder dataStore;
    public DataSource channelsStore;
    public ReceiverHolder selectedFilter;
    public ReceiverHolder channelsFilter;

    public ChannelsViewState(final ReceiverContext context) {
        super(context);
    }
}
