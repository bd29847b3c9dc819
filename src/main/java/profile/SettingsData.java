package profile;

/** A settings value and the result read with it. */
public final class SettingsData {
    public final Object value;
    public final Object result;

    public SettingsData(Object value, Object result) {
        this.value = value;
        this.result = result;
    }
}
