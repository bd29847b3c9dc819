package profile;

/** Carries the result of a profile request. */
public final class ProfileEvent {
    public final Object result;

    public ProfileEvent(Object result) {
        this.result = result;
    }
}
