package signals;

/** A signal that carries nothing; INSTANCE is the only value. */
public final class ChannelsLoad {
    public static final ChannelsLoad INSTANCE = new ChannelsLoad();

    private ChannelsLoad() {
    }
}
