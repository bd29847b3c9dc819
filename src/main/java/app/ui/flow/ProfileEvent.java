package app.ui.flow;

/** Pairs a ProfileAction with its value. */
public final class ProfileEvent {
    public final ProfileAction key;
    public final Object value;

    public ProfileEvent(ProfileAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
