package channelfactory;

/** Makes the channels of the channel setup screen. */
public final class ChannelFactory {
}
