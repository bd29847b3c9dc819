package comparators;

import app.channels.ChannelsPresenter;

import java.util.Comparator;

/**
 * Puts the channels that the presenter had enabled at load time before the others, keeping the
 * order within each group.
 */
public final class ChannelComparator implements Comparator {
    public final ChannelsPresenter presenter;
    public final int kind;

    public ChannelComparator(ChannelsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        boolean first = presenter.initialChannels.contains(a);
        boolean second = presenter.initialChannels.contains(b);
        return Boolean.compare(!first, !second);
    }
}
