package drawable;

/** An icon of the app's icon set, by name. */
public final class Icon {
    public final String name;

    public Icon(String name) {
        this.name = name;
    }
}
