package icons;

/** A named icon of the icon set. */
public final class ModeRecord {
    public final String name;

    public ModeRecord(String name) {
        this.name = name;
    }
}
