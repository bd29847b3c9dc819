package fields;

/** A text shown on a field of a screen. */
public class TextValue {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
