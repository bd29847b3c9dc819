package toolbar;

/** The toolbar of a screen; kind names its layout. */
public final class ToolbarConfig {
    public final int kind;

    public ToolbarConfig(int kind) {
        this.kind = kind;
    }
}
