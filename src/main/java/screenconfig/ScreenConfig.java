package screenconfig;

/** Which screen layout a wallet presenter shows. */
public final class ScreenConfig {
    public final int id;

    public ScreenConfig(int id) {
        this.id = id;
    }
}
