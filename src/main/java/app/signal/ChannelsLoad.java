package app.signal;

/** Signal that the preorder channels are to be loaded again. */
public final class ChannelsLoad {
    public static final ChannelsLoad INSTANCE = new ChannelsLoad();

    private ChannelsLoad() {
    }
}
