package profile;

/** A profile value that may be absent. */
public final class ProfileData {
    public final Object value;

    public ProfileData(Object value) {
        this.value = value;
    }
}
