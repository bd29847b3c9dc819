package buttons;

/** A screen button: its label, whether it can be tapped and what a tap runs. */
public final class ButtonWidget {
    public String value;
    public boolean enabled;
    public Object clickListener;

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
