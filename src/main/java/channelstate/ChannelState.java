package channelstate;

import app.factory.PairFactory;
import app.factory.TripleFactory;
import app.inject.ValueProvider;

/** The price, time and zone sources that the channel setup screen works with. */
public final class ChannelState {
    public ValueProvider priceStore;
    public PairFactory priceCache;
    public TripleFactory priceFetcher;
    public ValueProvider timeStore;
    public ValueProvider zoneStore;
}
