package ui;

/** Which layout a screen is shown with. */
public final class ScreenConfig {
    public final int id;

    public ScreenConfig(int id) {
        this.id = id;
    }
}
