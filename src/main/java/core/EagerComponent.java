package core;

import contracts.ChannelSubscriptions;

/** A component created when the graph is built rather than on first use. */
public interface EagerComponent extends ChannelSubscriptions {
}
