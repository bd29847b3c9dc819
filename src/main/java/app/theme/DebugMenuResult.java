package app.theme;

/** What the debug menu passes on: the option and its value. */
public final class DebugMenuResult {
    public final DebugOption option;
    public final Object value;

    public DebugMenuResult(DebugOption option, Object value) {
        this.option = option;
        this.value = value;
    }
}
