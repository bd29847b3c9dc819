package comparators;

import app.channels.ChannelsPresenter;
import app.protobuf.schema.BatchConfig;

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
        // The enabled set holds tariff ids, so each tariff is looked up by its id.
        boolean first = presenter.initialChannels.contains(((BatchConfig) a).id);
        boolean second = presenter.initialChannels.contains(((BatchConfig) b).id);
        return Boolean.compare(!first, !second);
    }
}
