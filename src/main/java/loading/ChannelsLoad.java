package loading;

/** The signal to load the channels again. */
public final class ChannelsLoad {
    public static final ChannelsLoad INSTANCE = new ChannelsLoad();

    private ChannelsLoad() {
    }
}
