package labels;

/** A text on screen. */
public final class LabelWidget {
    public String value;

    public final void setValue(String value) {
        this.value = value;
    }
}
