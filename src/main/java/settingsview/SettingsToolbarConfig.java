package settingsview;

/** The toolbar of the settings screen; kind names its layout. */
public final class SettingsToolbarConfig {
    public final int kind;

    public SettingsToolbarConfig(int kind) {
        this.kind = kind;
    }
}
