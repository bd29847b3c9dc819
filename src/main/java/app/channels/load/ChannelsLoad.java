package app.channels.load;

/**
 * The single "no value" signal: a load or click that carries nothing.
 */
public final class ChannelsLoad {
    public static final ChannelsLoad INSTANCE = new ChannelsLoad();

    private ChannelsLoad() {
    }
}
