package buttons;

/** A screen button: whether it can be tapped and what a tap runs. */
public final class ButtonWidget {
    public boolean enabled;
    public Object clickListener;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
